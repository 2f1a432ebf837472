/*
 * Gives the theme color screen's binding a fixed set of view references plus two variable slots.
 * The subclass finds the views, the constructor assigns each one to a final field, and the
 * subclass setters later write the activity and view model slots.
 */
package binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.meldatro.apps.icehockeyboard.custom.toolbar.CustomToolbar;
import com.meldatro.apps.icehockeyboard.ui.setting.ThemeColorSettingActivity;
import com.meldatro.apps.icehockeyboard.view.ScrollArrowView;
import viewmodel.SettingViewModel;

/**
 * Holds the views of the theme color screen. mActivity and mViewModel are public and are also set
 * by the subclass setters.
 */
public abstract class ThemeColorSettingBinding extends ViewDataBinding {
    /**
     * The subclass stores into this without setting a flag or requesting a rebind, so a change
     * here never updates the views.
     */
    public ThemeColorSettingActivity mActivity;
    public SettingViewModel mViewModel;
    @NonNull
    public final RelativeLayout adLayout;
    @NonNull
    public final RecyclerView mContent;
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * Linked to mContent only during a full bind in the subclass's executeBindings.
     */
    @NonNull
    public final ScrollArrowView scrollArrowView;
    @NonNull
    public final CustomToolbar toolbar;
    @NonNull
    public final TextView titleView;

    /**
     * The subclass casts its bindings array entries in this parameter order, so reordering
     * parameters misassigns views or throws ClassCastException.
     */
    public ThemeColorSettingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout adLayout
        , RecyclerView mContent
        , ConstraintLayout rootLayout
        , ScrollArrowView scrollArrowView
        , CustomToolbar toolbar
        , TextView titleView
    ) {
        // _localFieldCount sizes the base class's table of watched observables. The subclass
        // passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.adLayout = adLayout;
        this.mContent = mContent;
        this.rootLayout = rootLayout;
        this.scrollArrowView = scrollArrowView;
        this.toolbar = toolbar;
        this.titleView = titleView;
    }
}
