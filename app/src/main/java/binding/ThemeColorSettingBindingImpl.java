/*
 * Binds the theme color settings layout. It maps six views into slots, untags the root and the
 * scroll arrow, and in a full pass hands the scroll arrow and the RecyclerView to
 * ViewBindingAdapters.bindScrollArrow. The activity and view model setters only store references,
 * so the only work done here runs after invalidateAll sets bit 0x4, which the constructor does
 * once.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.meldatro.apps.icehockeyboard.R;
import com.meldatro.apps.icehockeyboard.custom.toolbar.CustomToolbar;
import com.meldatro.apps.icehockeyboard.ui.setting.ThemeColorSettingActivity;
import com.meldatro.apps.icehockeyboard.view.ScrollArrowView;
import common.utils.ViewBindingAdapters;
import viewmodel.SettingViewModel;

public class ThemeColorSettingBindingImpl extends ThemeColorSettingBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The root sits in slot 0 and scrollArrowView, found by its tag, in slot 1. The ids below
        // fill slots 2 to 5, which is why mapBindings is asked for 6 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.titleView, 3);
        sViewsWithIds.put(R.id.mContent, 4);
        sViewsWithIds.put(R.id.adLayout, 5);
    }

    public ThemeColorSettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ThemeColorSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable is watched. adLayout is filled from
        // slot 5.
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[5]
            , (RecyclerView) bindings[4]
            , (ConstraintLayout) bindings[0]
            , (ScrollArrowView) bindings[1]
            , (CustomToolbar) bindings[2]
            , (TextView) bindings[3]
        );
        this.rootLayout.setTag(null);
        this.scrollArrowView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Id 1 takes the activity and id 6 takes the view model. Any other id returns false.
        boolean variableSet = true;
        if (1 == variableId) {
            setActivity((ThemeColorSettingActivity) variable);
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
     * Both setters only store the reference. They set no dirty bit and request no rebind, so bound
     * views do not change when they are called.
     */
    public void setActivity(@Nullable ThemeColorSettingActivity Activity) {
        this.mActivity = Activity;
    }
    public void setViewModel(@Nullable SettingViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    /**
     * With no observable slots there is nothing to react to, so this always returns false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Only bit 0x4 triggers work, and that bit is set only by invalidateAll.
        if ((dirtyFlags & 0x4L) != 0) {

            ViewBindingAdapters.bindScrollArrow(this.scrollArrowView, this.mContent);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        // Replaces the all-ones starting value so that the pending pass runs just the scroll-arrow
        // step.
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): activity
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
