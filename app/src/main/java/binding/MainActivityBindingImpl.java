package binding;

import android.util.SparseIntArray;
import android.view.View;

import com.meldatro.apps.icehockeyboard.R;
import com.meldatro.apps.icehockeyboard.ui.main.main.MainActivity;

import viewmodel.MainViewModel;

/**
 * Binds no values and handles no clicks. It only exposes the views and stores the two variables.
 */
public class MainActivityBindingImpl extends MainActivityBindingBase  {

    public static final IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 and 2 come from this map. Slot 0 is the root layout.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.fragment_container, 2);
    }
    public long mDirtyFlags = -1;
    public MainActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 3 slots in total: root layout, toolbar and fragment container.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public MainActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.fragment.app.FragmentContainerView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            );
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    // Routes a binding variable id to its setter; false if the id is not used here.
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setActivity((MainActivity) variable);
        }
        else if (6 == variableId) {
            setViewModel((MainViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Neither setter sets a dirty bit, so setting a variable never triggers a rebind.
     */
    public void setActivity(MainActivity activity) {
        this.activity = activity;
    }
    public void setViewModel(MainViewModel viewModel) {
        this.mainViewModel = viewModel;
    }

    // No observable fields, so a field change never requires a rebind.
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // Nothing is bound here; only the pending flags are cleared.
    @Override
    public void executeBindings() {
        // No view depends on the flags, so clearing them is the whole pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    // Whether bindings are still pending.
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    // Marks all bindings dirty and requests a rebind.
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x4 only keeps hasPendingBindings() true until the next executeBindings().
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
}
