/*
 * Declares an abstract binding for a scroll arrow. It only holds final references to its root
 * container and the arrow image, and it declares no bindable variables.
 */
package binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the scroll arrow: its container (the root) and the arrow image. No variables.
 */
public abstract class ScrollArrowBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout container;

    @NonNull
    public final ImageView arrow;

    /**
     * The container argument is the layout root, the same view as _root.
     */
    public ScrollArrowBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout container, ImageView arrow) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.arrow = arrow;
    }
}
