/*
 * Builds a binding from an inflated view tree: mapBindings fills an 11-slot array, and the
 * constructor casts those slots into the base fields. On a full rebind, executeBindings attaches
 * one click listener to deleteAllButton and links scrollArrow to recyclerView through
 * ViewBindingAdapters.bindScrollArrow. A click on that button reaches onClick with source id 1,
 * which forwards it to the current fragment's showExitDialog. Setters and invalidateAll share
 * mDirtyFlags under the instance lock, and executeBindings takes and clears it in one synchronized
 * step.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import callback.ClickActionListener;
import viewmodel.MainViewModel;

public class FragmentBoardListBindingImpl extends FragmentBoardListBinding implements ClickActionListener.ClickActionHandler {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys are view ids and values are slots in the array mapBindings fills: slots 3 to 10 are
        // found by id, while slots 0 to 2 (contentLayout, deleteAllButton, scrollArrow, per the
        // casts below) are found by their binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131361985, 3);
        sViewsWithIds.put(2131362459, 4);
        sViewsWithIds.put(2131362364, 5);
        sViewsWithIds.put(2131361885, 6);
        sViewsWithIds.put(2131361970, 7);
        sViewsWithIds.put(2131362517, 8);
        sViewsWithIds.put(2131362518, 9);
        sViewsWithIds.put(2131361864, 10);
    }
    /**
     * Created once in the constructor and shared by deleteAllButton; it calls back into onClick
     * with source id 1.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback1;

    public FragmentBoardListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the slot count, one past the highest index, 10, that the other constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public FragmentBoardListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[1]
            , (com.google.android.material.appbar.AppBarLayout) bindings[6]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[7]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[3]
            , (com.meldatro.apps.icehockeyboard.custom.recyclerview.KRecyclerView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.meldatro.apps.icehockeyboard.view.ScrollArrowView) bindings[2]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[4]
            , (com.meldatro.apps.icehockeyboard.custom.toolbar.CustomToolbar) bindings[8]
            , (android.widget.TextView) bindings[9]
            );
        // These three views were located by their binding tags, which are cleared here before
        // setRootTag tags root with this binding.
        this.deleteAllButton.setTag(null);
        this.contentLayout.setTag(null);
        this.scrollArrow.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickActionListener(this, 1);
        // The mDirtyFlags initializer (all bits set) runs right after the super call, so this call
        // replaces it with the single full-rebind bit and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which drops any pending fragment bit; a full rebind
                // covers it anyway.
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
        // Stays true only for ids 2 and 6; any other id returns false so the caller knows this
        // binding has no such variable, and a value of the wrong type throws ClassCastException at
        // the cast.
        boolean variableSet = true;
        if (2 == variableId) {
            setFragment((com.meldatro.apps.icehockeyboard.ui.main.main.BoardListFragment) variable);
        }
        else if (6 == variableId) {
            setViewModel((MainViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFragment(@Nullable com.meldatro.apps.icehockeyboard.ui.main.main.BoardListFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Id 2 is the same id that setVariable routes to this setter.
        notifyPropertyChanged(2);
        // With flags 0x1 only, executeBindings tests 0x1 & 0x4 = 0, attaches nothing and just
        // clears the flag; clicks still reach the new fragment because onClick reads mFragment at
        // click time.
        super.requestRebind();
    }
    public void setViewModel(@Nullable MainViewModel ViewModel) {
        // Unlike setFragment, this sets no dirty bit and requests no rebind; executeBindings reads
        // no view-model value.
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super call declared zero observed fields, so no field change can call for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing under the lock means a setter running at the same time either lands
        // in this snapshot or leaves its bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only a full rebind attaches the listener and the scroll-arrow link, since neither
        // depends on a variable.
        if ((dirtyFlags & 0x4L) != 0) {

            this.deleteAllButton.setOnClickListener(mCallback1);
            common.utils.ViewBindingAdapters.bindScrollArrow(this.scrollArrow, this.recyclerView);
        }
    }

    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;
        // fragment
        com.meldatro.apps.icehockeyboard.ui.main.main.BoardListFragment fragment = mFragment;



        // mFragment is read when the click happens, and a null fragment turns the click into a
        // no-op.
        fragmentJavaLangObjectNull = (fragment) != (null);
        if (fragmentJavaLangObjectNull) {




            fragment.showExitDialog(callbackArg_0);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): fragment
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
