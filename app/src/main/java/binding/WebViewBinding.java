/*
 * Holds the web view screen's views and its two bound variables for a subclass to fill. The
 * constructor stores each view it is given in a final field and passes the observable-slot count
 * on to ViewDataBinding. The activity and view model fields stay public and mutable so that
 * subclass setters can replace them.
 */
package binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.meldatro.apps.icehockeyboard.custom.toolbar.CustomToolbar;
import com.meldatro.apps.icehockeyboard.ui.webview.WebViewActivity;
import webviewmodel.WebViewModel;

public abstract class WebViewBinding extends ViewDataBinding {
    /**
     * Null until a subclass setter runs; WebViewBindingImpl.onClick reads this field each time the
     * back button is clicked.
     */
    public WebViewActivity mActivity;
    public WebViewModel mViewModel;
    @NonNull
    public final ImageButton backButton;
    @NonNull
    public final ProgressBar loadProgressBar;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final CustomToolbar toolbar;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final LinearLayout toolbarLayout;
    @NonNull
    public final WebView webView;

    /**
     * The views must arrive already cast to these types and in this order; each is kept exactly as
     * given.
     */
    public WebViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageButton backButton
        , ProgressBar loadProgressBar
        , ConstraintLayout rootLayout
        , CustomToolbar toolbar
        , TextView titleView
        , LinearLayout toolbarLayout
        , WebView webView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.loadProgressBar = loadProgressBar;
        this.rootLayout = rootLayout;
        this.toolbar = toolbar;
        this.titleView = titleView;
        this.toolbarLayout = toolbarLayout;
        this.webView = webView;
    }
}
