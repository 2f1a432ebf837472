/*
 * Holds typed references to sixteen views of an ad layout: the NativeAdView itself, its headline,
 * body, icon, media, advertiser, price, call-to-action and AdChoices views, plus a loading
 * progress bar, a close icon and several container layouts. It declares no bindable variables, so
 * a subclass only has to supply the views, and nothing here observes data or binds expressions.
 */
package binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.nativead.AdChoicesView;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

public abstract class NativeAdLayoutBinding extends ViewDataBinding {
    @NonNull
    public final AdChoicesView adChoicesView;

    @NonNull
    public final TextView headlineView;

    @NonNull
    public final TextView bodyView;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final ProgressBar loadingProgress;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final Button callToActionView;

    @NonNull
    public final LinearLayout adContainer;

    @NonNull
    public final NativeAdView nativeAdView;

    @NonNull
    public final MediaView mediaView;

    @NonNull
    public final TextView advertiserView;

    @NonNull
    public final TextView priceView;

    @NonNull
    public final RelativeLayout mediaContainer;

    @NonNull
    public final ImageView closeIcon;

    @NonNull
    public final RelativeLayout ratingLayout;

    @NonNull
    public final LinearLayout footerLayout;

    /**
     * Parameter order matches the field declarations one for one. Several parameters share a type:
     * four TextViews (headline, body, advertiser, price) and two each of ImageView, RelativeLayout
     * and LinearLayout. Swapping two same-typed arguments would still compile but store the wrong
     * view in each field.
     */
    public NativeAdLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, AdChoicesView adChoicesView, TextView headlineView, TextView bodyView, ImageView iconView, ProgressBar loadingProgress, ConstraintLayout contentLayout, Button callToActionView, LinearLayout adContainer, NativeAdView nativeAdView, MediaView mediaView, TextView advertiserView, TextView priceView, RelativeLayout mediaContainer, ImageView closeIcon, RelativeLayout ratingLayout, LinearLayout footerLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adChoicesView = adChoicesView;
        this.headlineView = headlineView;
        this.bodyView = bodyView;
        this.iconView = iconView;
        this.loadingProgress = loadingProgress;
        this.contentLayout = contentLayout;
        this.callToActionView = callToActionView;
        this.adContainer = adContainer;
        this.nativeAdView = nativeAdView;
        this.mediaView = mediaView;
        this.advertiserView = advertiserView;
        this.priceView = priceView;
        this.mediaContainer = mediaContainer;
        this.closeIcon = closeIcon;
        this.ratingLayout = ratingLayout;
        this.footerLayout = footerLayout;
    }
}
