/*
 * Holds typed references to the remove-ads screen's toolbar, scroll view, button container and
 * text views as final fields. The constructor stores each one once, from views the subclass
 * resolves. The activity field starts null; RemoveAdsBindingImpl assigns it later and reads it
 * when a click arrives. viewModel is only stored.
 */
package binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.meldatro.apps.icehockeyboard.custom.toolbar.CustomToolbar;
import com.meldatro.apps.icehockeyboard.ui.purchase.RemoveAdsActivity;

import purchase.RemoveAdsViewModel;

public abstract class RemoveAdsBindingBase extends androidx.databinding.ViewDataBinding {

    public final TextView adsTitleText;
    public final TextView adsDescriptionText;
    public final TextView restorePurchaseText;
    public final ConstraintLayout contentLayout;
    public final NestedScrollView scrollView;
    public final LinearLayout buttonContainer;
    public final CustomToolbar toolbar;
    public final TextView footerText;
    /**
     * Null until setActivity runs, and the subclass's null check drops any click that arrives
     * before then.
     */
    public RemoveAdsActivity activity;
    public RemoveAdsViewModel viewModel;

    /**
     * The only caller shown passes 0 for _localFieldCount, which matches the subclass having no
     * observable fields.
     */
    public RemoveAdsBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , TextView adsTitleText, TextView adsDescriptionText, TextView restorePurchaseText
        , ConstraintLayout contentLayout, NestedScrollView scrollView, LinearLayout buttonContainer
        , CustomToolbar toolbar, TextView footerText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adsTitleText = adsTitleText;
        this.adsDescriptionText = adsDescriptionText;
        this.restorePurchaseText = restorePurchaseText;
        this.contentLayout = contentLayout;
        this.scrollView = scrollView;
        this.buttonContainer = buttonContainer;
        this.toolbar = toolbar;
        this.footerText = footerText;
    }
}
