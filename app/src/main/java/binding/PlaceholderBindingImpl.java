/*
 * Implements the placeholder binding, which maps just the root view and binds no values. Its
 * setters only store the data and holder on the base fields, with no dirty bit and no property
 * notice. executeBindings only clears the flags, so setting a variable never alters the view.
 * setVariable accepts ids 3 and 5 and refuses the rest.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.viewholder.PlaceholderViewHolder;
import model.PlaceholderData;

public class PlaceholderBindingImpl extends PlaceholderBinding {

    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final View rootView;

    public PlaceholderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 1 slot: the root view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    public PlaceholderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootView = (View) bindings[0];
        // Clearing the tag and then calling setRootTag keeps this binding on the root, where
        // DataBindingUtil looks it up later.
        this.rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the only flag; the constructor's call schedules one pass that has nothing
                // to apply.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Values of the wrong type throw ClassCastException in the casts below.
        boolean variableSet = true;
        if (3 == variableId) {
            setItem((PlaceholderData) variable);
        }
        else if (5 == variableId) {
            setHolder((PlaceholderViewHolder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    // Both variables are stored only: the layout has no expressions.
    public void setItem(@Nullable PlaceholderData Item) {
        this.mItem = Item;
    }
    public void setHolder(@Nullable PlaceholderViewHolder Holder) {
        this.mHolder = Holder;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
