/*
 * Declares an abstract binding for a placeholder row with no child views. It only holds the
 * bindable row data and holder, which the concrete subclass stores.
 */
package binding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.viewholder.PlaceholderViewHolder;
import model.PlaceholderData;

/**
 * Base binding of the placeholder row (layout 0x7f0d0097): no views besides the root, the row's
 * data (variable 3) and its holder (variable 5).
 */
public abstract class PlaceholderBinding extends ViewDataBinding {
    @Bindable
    public PlaceholderData mItem;
    @Bindable
    public PlaceholderViewHolder mHolder;

    public PlaceholderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
