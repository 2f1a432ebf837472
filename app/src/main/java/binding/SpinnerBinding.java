/*
 * Gives a language row's binding its three views and two bindable slots, which SpinnerBindingImpl
 * fills. The subclass finds the views and passes them up through the constructor, which keeps them
 * as final fields. mItem and mHolder stay null until the subclass's setters assign them, so code
 * reading them before binding must allow for null.
 */
package binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.meldatro.apps.icehockeyboard.data.LanguageData;

import app.viewholder.SpinnerViewHolder;

/**
 * Base binding of one language row (layout 0x7f0d0096): two labels, the selected marker, the row's
 * language (variable 3) and its holder (variable 5).
 */
public abstract class SpinnerBinding extends ViewDataBinding {
    @NonNull
    public final TextView primaryText;
    @NonNull
    public final TextView secondaryText;
    @NonNull
    public final ImageView selectedView;
    @Bindable
    public LanguageData mItem;
    @Bindable
    public SpinnerViewHolder mHolder;

    public SpinnerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView primaryText, TextView secondaryText, ImageView selectedView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.selectedView = selectedView;
    }
}
