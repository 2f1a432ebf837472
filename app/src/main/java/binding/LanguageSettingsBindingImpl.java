package binding;

import android.util.SparseIntArray;
import android.view.View;

import com.meldatro.apps.icehockeyboard.R;
import com.meldatro.apps.icehockeyboard.ui.setting.LanguageSettingsActivity;

import viewmodel.SettingViewModel;

/**
 * Binds the language settings screen. The back button calls activity.onClickOk, and the scroll
 * arrow is tied to the recycler view.
 */
public class LanguageSettingsBindingImpl extends LanguageSettingsBindingBase implements callback.ClickActionListener.ClickActionHandler {

    public static final IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 3 to 9 come from this map. Slots 0 to 2 (root layout, back button, scroll arrow)
        // are not listed here, and their tags are cleared below.
        sViewsWithIds.put(R.id.coordinator_layout, 3);
        sViewsWithIds.put(R.id.recycler_view, 4);
        sViewsWithIds.put(R.id.app_bar_layout, 5);
        sViewsWithIds.put(R.id.collapsing_toolbar, 6);
        sViewsWithIds.put(R.id.toolbar, 7);
        sViewsWithIds.put(R.id.title_text, 8);
        sViewsWithIds.put(R.id.container_layout, 9);
    }
    public long mDirtyFlags = -1;
    public final android.view.View.OnClickListener mCallback1;
    public LanguageSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The 10 must equal the highest slot index read below plus one (0 to 9).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public LanguageSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[9]
            , (com.google.android.material.appbar.AppBarLayout) bindings[5]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[6]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[1]
            , (com.meldatro.apps.icehockeyboard.custom.recyclerview.KRecyclerView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.meldatro.apps.icehockeyboard.view.ScrollArrowView) bindings[2]
            , (com.meldatro.apps.icehockeyboard.custom.toolbar.CustomToolbar) bindings[7]
            , (android.widget.TextView) bindings[8]
            );
        this.okButton.setTag(null);
        this.rootLayout.setTag(null);
        this.scrollArrow.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new callback.ClickActionListener(this, 1);
        // Sets bit 0x4, so the first executeBindings() attaches mCallback1 and the scroll arrow binding. That is
        // why it runs after mCallback1 is created.
        invalidateAll();
    }

    // Routes a binding variable id to its setter; false if the id is not used here.
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setActivity((LanguageSettingsActivity) variable);
        }
        else if (6 == variableId) {
            setViewModel((SettingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x1, which executeBindings() never tests. A new activity therefore rebinds nothing, and onClick
     * uses whichever activity is current at click time.
     */
    public void setActivity(LanguageSettingsActivity activity) {
        this.activity = activity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    /**
     * Stored without a dirty bit, so setting it never triggers a rebind.
     */
    public void setViewModel(SettingViewModel viewModel) {
        this.viewModel = viewModel;
    }

    // No observable fields, so a field change never requires a rebind.
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * A click that arrives before setActivity is dropped. sourceId is not checked because only one
     * listener exists.
     */
    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        // activity
        com.meldatro.apps.icehockeyboard.ui.setting.LanguageSettingsActivity activity = this.activity;
        // activity != null
        boolean activityJavaLangObjectNull = false;

        activityJavaLangObjectNull = (activity) != (null);
        if (activityJavaLangObjectNull) {
            activity.onClickOk(callbackArg_0);
        }
    }

    // Applies pending bindings.
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Read and clear under the lock, so a bit set at the same time lands either in this
            // pass or in the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs only on the pass after invalidateAll(). recyclerView is final and set in the base constructor,
        // so it is already available to bindScrollArrow.
        if ((dirtyFlags & 0x4L) != 0) {
            this.okButton.setOnClickListener(mCallback1);
            common.utils.ViewBindingAdapters.bindScrollArrow(this.scrollArrow, this.recyclerView);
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
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
}
