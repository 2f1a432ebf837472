/*
 * Holds the palette views as final fields, set once by the constructor that PaletteBindingImpl
 * calls with views it finds in the layout. This class only passes the component, root and local
 * field count on to ViewDataBinding. A subclass supplies the binding cycle.
 */
package palette;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the drawing palette included by the main screen: eight fixed colour swatches,
 * the swatch showing the custom colour and the button that opens the colour chooser.
 */
public abstract class PaletteBinding extends ViewDataBinding {
    /**
     * This is the first of the eight fixed swatches, colorSlot0 to colorSlot7, filled from
     * bindings slots 1 to 8.
     */
    @NonNull
    public final ImageView colorSlot0;

    @NonNull
    public final ImageView colorSlot1;

    @NonNull
    public final ImageView colorSlot2;

    @NonNull
    public final ImageView colorSlot3;

    @NonNull
    public final ImageView colorSlot4;

    @NonNull
    public final ImageView colorSlot5;

    @NonNull
    public final ImageView colorSlot6;

    @NonNull
    public final ImageView colorSlot7;

    /**
     * Filled from bindings slot 9.
     */
    @NonNull
    public final ImageView customColorView;

    /**
     * Filled from bindings slot 10.
     */
    @NonNull
    public final AppCompatButton customColorButton;

    /**
     * The root layout, taken from bindings slot 0.
     */
    @NonNull
    public final LinearLayout paletteLayout;

    /**
     * The argument order must match the casts in PaletteBindingImpl's constructor, or views land
     * in the wrong fields.
     */
    public PaletteBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView colorSlot0, ImageView colorSlot1, ImageView colorSlot2, ImageView colorSlot3, ImageView colorSlot4, ImageView colorSlot5, ImageView colorSlot6, ImageView colorSlot7, ImageView customColorView, AppCompatButton customColorButton, LinearLayout paletteLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.colorSlot0 = colorSlot0;
        this.colorSlot1 = colorSlot1;
        this.colorSlot2 = colorSlot2;
        this.colorSlot3 = colorSlot3;
        this.colorSlot4 = colorSlot4;
        this.colorSlot5 = colorSlot5;
        this.colorSlot6 = colorSlot6;
        this.colorSlot7 = colorSlot7;
        this.customColorView = customColorView;
        this.customColorButton = customColorButton;
        this.paletteLayout = paletteLayout;
    }
}
