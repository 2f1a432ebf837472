/*
 * Declares an abstract binding for a row that shows a logo image. It keeps a final reference to
 * that view and the bindable mItem, which the concrete subclass stores.
 */
package binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import model.RecyclerEmptyData;

/**
 * Base binding of the multi item row (layout 0x7f0d0095): the logo view and the row's data
 * (variable 3).
 */
public abstract class MultiItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView logoView;
    @Bindable
    public RecyclerEmptyData mItem;

    /**
     * The subclass passes in the logo view it found, and nothing else is set here.
     */
    public MultiItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView logoView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.logoView = logoView;
    }
}
