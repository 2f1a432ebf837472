/*
 * Holds final references to the main drawing screen's views, the binding of its included palette
 * layout, and two bindable variables. The subclass resolves the views into a slot array and passes
 * them all to the constructor in one call, and no field can change after that. Click routing and
 * listener wiring live in the subclass, which reads mFragment each time a click happens. The base
 * does no binding work itself; it only assigns fields after the ViewDataBinding super call.
 */
package binding;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.meldatro.apps.icehockeyboard.custom.toolbar.CustomToolbar;
import com.meldatro.apps.icehockeyboard.ui.main.main.MainFragment;
import com.meldatro.apps.icehockeyboard.view.BoardTouchView;
import com.meldatro.apps.icehockeyboard.view.BoardView;
import com.divyanshu.draw.widget.CircleView;
import com.divyanshu.draw.widget.DrawView;
import com.google.android.material.slider.Slider;

import palette.PaletteBinding;
import viewmodel.MainViewModel;

/**
 * Base binding for the main drawing screen. It holds non-null references to its views, the
 * included palette binding, and two bindable variables.
 */
public abstract class FragmentMainBinding extends ViewDataBinding {
    /**
     * Filled from slot 25. The subclass neither clears its tag nor attaches a listener, so this
     * binding only exposes it.
     */
    @NonNull
    public final ImageView boardBackground;

    /**
     * Filled from slot 16 and wired to source id 15. That id reaches the same fragment handler as
     * ballButton's id 16, and the clicked view is passed along, which is the only way the handler
     * can tell the two apart.
     */
    @NonNull
    public final AppCompatImageButton puckButton;

    @NonNull
    public final AppCompatImageButton ballButton;

    /**
     * Filled from slot 12 and wired to source id 12.
     */
    @NonNull
    public final AppCompatButton removeAdsButton;

    @NonNull
    public final AppCompatButton saveAsNewButton;

    @NonNull
    public final AppCompatButton editSaveButton;

    @NonNull
    public final AppCompatImageButton editSaveIconButton;

    @NonNull
    public final AppCompatButton editDoneButton;

    @NonNull
    public final AppCompatImageButton editDoneIconButton;

    /**
     * Filled from slot 26. Nothing in the binding acts on it beyond storing it.
     */
    @NonNull
    public final BoardView boardView;

    /**
     * The small and large circles come from slots 47 and 45, the reverse of their declaration
     * order. Both are CircleView, so swapping them would still compile.
     */
    @NonNull
    public final CircleView circleSmall;

    @NonNull
    public final CircleView circleLarge;

    /**
     * This is the binding of an included layout, not a view. The subclass registers it as
     * contained, invalidates it together with this binding, and executes it on every pass.
     */
    @NonNull
    public final PaletteBinding palette;

    @NonNull
    public final AppCompatImageButton drawingButton;

    @NonNull
    public final LinearLayout toolsLayout;

    @NonNull
    public final DrawView drawView;

    @NonNull
    public final LinearLayout bottomLayout;

    /**
     * The subclass clears no tag and attaches no listener on this ImageView or the eleven after
     * it. Their slots are 37, 36, 33, 35, 50, 49, 38, 40, 41, 42, 39 and 34, in field order.
     */
    @NonNull
    public final ImageView backgroundColorButton;

    @NonNull
    public final ImageView paletteButton;

    @NonNull
    public final ImageView eraserButton;

    @NonNull
    public final ImageView toolButton;

    @NonNull
    public final ImageView solidLineButton;

    @NonNull
    public final ImageView dashedLineButton;

    @NonNull
    public final ImageView opacityButton;

    @NonNull
    public final ImageView redoButton;

    @NonNull
    public final ImageView clearAllButton;

    @NonNull
    public final ImageView resetDrawingButton;

    @NonNull
    public final ImageView undoButton;

    @NonNull
    public final ImageView widthButton;

    /**
     * Filled from slot 48. colorScroll, the other HorizontalScrollView, comes from slot 32.
     */
    @NonNull
    public final HorizontalScrollView toolScroll;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView toolsHandle;

    @NonNull
    public final LinearLayout statusLayout;

    @NonNull
    public final HorizontalScrollView colorScroll;

    /**
     * Filled from slot 9 and wired to source id 9. Id 2, on the unnamed view in slot 2, reaches
     * the same fragment handler.
     */
    @NonNull
    public final AppCompatButton settingsButton;

    @NonNull
    public final AppCompatImageButton resetButton;

    /**
     * Filled from slot 0. The subclass clears its tag like the other bound views but attaches no
     * listener to it.
     */
    @NonNull
    public final ConstraintLayout menuLayout;

    /**
     * The opacity and width sliders come from slots 46 and 44. Neither gets a listener in this
     * binding.
     */
    @NonNull
    public final Slider opacitySlider;

    @NonNull
    public final Slider widthSlider;

    @NonNull
    public final AppCompatImageButton shareButton;

    @NonNull
    public final ConstraintLayout boardLayout;

    @NonNull
    public final ConstraintLayout rightPanel;

    @NonNull
    public final LinearLayout adLayout;

    @NonNull
    public final CustomToolbar mainToolbar;

    @NonNull
    public final TextView hintText;

    /**
     * Filled from slot 27, the last argument. It is the final entry in a long list of same-typed
     * neighbours, so check it first if the order shifts.
     */
    @NonNull
    public final BoardTouchView touchView;
    /**
     * Every click on this screen is forwarded to this fragment. While it is null, clicks are
     * dropped.
     */
    @Bindable
    public MainFragment mFragment;
    /**
     * Set through setVariable id 6. No code here reads it back.
     */
    @Bindable
    public MainViewModel mViewModel;

    /**
     * There are 46 view arguments, and the subclass passes them strictly by position. Many share a
     * type, for example nine ImageView slider icons in a row, so a swapped pair still compiles but
     * stores the wrong view under a name.
     */
    public FragmentMainBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView boardBackground, AppCompatImageButton puckButton, AppCompatImageButton ballButton, AppCompatButton removeAdsButton, AppCompatButton saveAsNewButton, AppCompatButton editSaveButton, AppCompatImageButton editSaveIconButton, AppCompatButton editDoneButton, AppCompatImageButton editDoneIconButton, BoardView boardView, CircleView circleSmall, CircleView circleLarge, PaletteBinding palette, AppCompatImageButton drawingButton, LinearLayout toolsLayout, DrawView drawView, LinearLayout bottomLayout, ImageView backgroundColorButton, ImageView paletteButton, ImageView eraserButton, ImageView toolButton, ImageView solidLineButton, ImageView dashedLineButton, ImageView opacityButton, ImageView redoButton, ImageView clearAllButton, ImageView resetDrawingButton, ImageView undoButton, ImageView widthButton, HorizontalScrollView toolScroll, ProgressBar progressBar, TextView toolsHandle, LinearLayout statusLayout, HorizontalScrollView colorScroll, AppCompatButton settingsButton, AppCompatImageButton resetButton, ConstraintLayout menuLayout, Slider opacitySlider, Slider widthSlider, AppCompatImageButton shareButton, ConstraintLayout boardLayout, ConstraintLayout rightPanel, LinearLayout adLayout, CustomToolbar mainToolbar, TextView hintText, BoardTouchView touchView) {
        // The super call stores the component, the root and the local field count. The subclass
        // passes 1 for that count, which reserves local field 0 for palette change tracking.
        super(_bindingComponent, _root, _localFieldCount);
        this.boardBackground = boardBackground;
        this.puckButton = puckButton;
        this.ballButton = ballButton;
        this.removeAdsButton = removeAdsButton;
        this.saveAsNewButton = saveAsNewButton;
        this.editSaveButton = editSaveButton;
        this.editSaveIconButton = editSaveIconButton;
        this.editDoneButton = editDoneButton;
        this.editDoneIconButton = editDoneIconButton;
        this.boardView = boardView;
        this.circleSmall = circleSmall;
        this.circleLarge = circleLarge;
        // The subclass calls setContainedBinding, invalidateAll and hasPendingBindings on this
        // field. Because the subclass runs this constructor first, the field is already set when
        // those calls happen.
        this.palette = palette;
        this.drawingButton = drawingButton;
        this.toolsLayout = toolsLayout;
        this.drawView = drawView;
        this.bottomLayout = bottomLayout;
        this.backgroundColorButton = backgroundColorButton;
        this.paletteButton = paletteButton;
        this.eraserButton = eraserButton;
        this.toolButton = toolButton;
        this.solidLineButton = solidLineButton;
        this.dashedLineButton = dashedLineButton;
        this.opacityButton = opacityButton;
        this.redoButton = redoButton;
        this.clearAllButton = clearAllButton;
        this.resetDrawingButton = resetDrawingButton;
        this.undoButton = undoButton;
        this.widthButton = widthButton;
        this.toolScroll = toolScroll;
        this.progressBar = progressBar;
        this.toolsHandle = toolsHandle;
        this.statusLayout = statusLayout;
        this.colorScroll = colorScroll;
        this.settingsButton = settingsButton;
        this.resetButton = resetButton;
        this.menuLayout = menuLayout;
        this.opacitySlider = opacitySlider;
        this.widthSlider = widthSlider;
        this.shareButton = shareButton;
        this.boardLayout = boardLayout;
        this.rightPanel = rightPanel;
        this.adLayout = adLayout;
        this.mainToolbar = mainToolbar;
        this.hintText = hintText;
        // Every field is final, so each must be assigned exactly once in this constructor, and
        // none can be replaced after construction.
        this.touchView = touchView;
    }
}
