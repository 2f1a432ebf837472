/*
 * Connects a language row's views to its holder through data binding's dirty-flag cycle. The
 * constructor maps the inflated views into four slots, builds one ClickActionListener and calls
 * invalidateAll, which sets flag 0x4 and asks for a binding pass. That pass, executeBindings,
 * attaches the listener to the root layout. Setting the holder through setVariable raises flag 0x2
 * and asks for another pass, and a later click reaches onClick, which forwards to whatever holder
 * is stored at that moment.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.meldatro.apps.icehockeyboard.R;
import com.meldatro.apps.icehockeyboard.data.LanguageData;

import app.viewholder.SpinnerViewHolder;
import callback.ClickActionListener;

/**
 * Binds one language row. A click on the row calls the holder's onSelectionClick.
 */
public class SpinnerBindingImpl extends SpinnerBinding implements ClickActionListener.ClickActionHandler {

    /**
     * No included layouts, so mapBindings has none to resolve.
     */
    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 3 are found by id. Slot 0 is the root LinearLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.primary_text, 1);
        sViewsWithIds.put(R.id.secondary_text, 2);
        sViewsWithIds.put(R.id.selected_view, 3);
    }
    @NonNull
    public final LinearLayout rootLayout;
    // click listener for the row
    @NonNull
    public final android.view.View.OnClickListener mCallback1;

    public SpinnerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the row's views and fills an array of 4 slots, the root at 0 and the
        // ids from sViewsWithIds at 1 to 3; the second constructor then casts each slot to its
        // view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public SpinnerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickActionListener(this, 1);
        // Comes after mCallback1 is built, so the pass it schedules has a listener to attach.
        invalidateAll();
    }

    /**
     * Ids 3 and 5 are the item and holder variables; any other id returns false so the caller
     * knows the variable is not one of this layout's. A value of the wrong type for id 3 or 5
     * fails its cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (3 == variableId) {
            setItem((LanguageData) variable);
        }
        else if (5 == variableId) {
            setHolder((SpinnerViewHolder) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stored only: the holder writes the labels itself.
     */
    public void setItem(@Nullable LanguageData Item) {
        this.mItem = Item;
    }
    /**
     * Flag 0x2 is checked by no block in executeBindings. The listener reads mHolder at click
     * time, so a new holder takes effect without re-attaching it.
     */
    public void setHolder(@Nullable SpinnerViewHolder Holder) {
        this.mHolder = Holder;
        synchronized(this) {
            // Raised under the lock because executeBindings reads and clears the flags under the
            // same lock.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the field count passed up is 0), so there is no
        // change to handle.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared in one locked step, so a setter running during this
        // pass raises flags for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Flag 0x4 is set only by invalidateAll, so the row listener is attached once.
        if ((dirtyFlags & 0x4L) != 0) {
            this.rootLayout.setOnClickListener(mCallback1);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any raised bit, including the all-ones start value, counts as pending.
            if (mDirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs: after setHolder (0x2) and then invalidateAll the flags are
            // 0x4, not 0x6.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * sourceId is ignored because mCallback1 is the only listener. A click before a holder is set
     * does nothing.
     */
    @Override
    public final void onClick(int sourceId, android.view.View callbackArg0) {
        // The holder is read into a local once, so the null check and the call see the same value
        // even if setHolder runs in between.
        SpinnerViewHolder holder = mHolder;
        if (holder != null) {
            holder.onSelectionClick(callbackArg0);
        }
    }

    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): holder
        flag 2 (0x4L): null
    flag mapping end*/
}
