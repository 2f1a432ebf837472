/*
 * Holds typed references to the language settings screen's views, plus two binding variables, as
 * an abstract ViewDataBinding. The subclass resolves each view from the inflated layout and passes
 * it to the constructor, which stores it once in a final field. The activity and viewModel fields
 * stay open so the subclass setters can assign them later. LanguageSettingsBindingImpl reads
 * recyclerView and scrollArrow on its first binding pass. It reads activity only when the OK
 * button is clicked.
 */
package binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.meldatro.apps.icehockeyboard.custom.recyclerview.KRecyclerView;
import com.meldatro.apps.icehockeyboard.custom.toolbar.CustomToolbar;
import com.meldatro.apps.icehockeyboard.ui.setting.LanguageSettingsActivity;
import com.meldatro.apps.icehockeyboard.view.ScrollArrowView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import viewmodel.SettingViewModel;

public abstract class LanguageSettingsBindingBase extends androidx.databinding.ViewDataBinding {

    public final AppBarLayout appBarLayout;
    public final AppCompatImageButton okButton;
    public final ConstraintLayout rootLayout;
    public final CollapsingToolbarLayout collapsingToolbar;
    public final CoordinatorLayout coordinatorLayout;
    public final KRecyclerView recyclerView;
    /**
     * This is not set by the constructor and stays null until setActivity runs. While it is null,
     * the subclass's onClick skips the call.
     */
    public LanguageSettingsActivity activity;
    public SettingViewModel viewModel;
    public final ScrollArrowView scrollArrow;
    public final CustomToolbar toolbar;
    public final TextView titleText;
    public final RelativeLayout containerLayout;

    /**
     * The views arrive in a different order from the field declarations. Each argument goes to the
     * field of the same name, so the order only has to match the subclass's super call.
     */
    public LanguageSettingsBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout containerLayout, AppBarLayout appBarLayout, CollapsingToolbarLayout collapsingToolbar
        , CoordinatorLayout coordinatorLayout, AppCompatImageButton okButton, KRecyclerView recyclerView
        , ConstraintLayout rootLayout, ScrollArrowView scrollArrow, CustomToolbar toolbar
        , TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.containerLayout = containerLayout;
        this.appBarLayout = appBarLayout;
        this.collapsingToolbar = collapsingToolbar;
        this.coordinatorLayout = coordinatorLayout;
        this.okButton = okButton;
        this.recyclerView = recyclerView;
        this.rootLayout = rootLayout;
        this.scrollArrow = scrollArrow;
        this.toolbar = toolbar;
        this.titleText = titleText;
    }
}
