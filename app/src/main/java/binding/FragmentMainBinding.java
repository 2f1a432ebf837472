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
    @NonNull
    public final ImageView imageView;

    @NonNull
    public final AppCompatImageButton undoButton;

    @NonNull
    public final AppCompatImageButton redoButton;

    @NonNull
    public final AppCompatButton penButton;

    @NonNull
    public final AppCompatButton eraserButton;

    @NonNull
    public final AppCompatButton clearButton;

    @NonNull
    public final AppCompatImageButton zoomButton;

    @NonNull
    public final AppCompatButton fillButton;

    @NonNull
    public final AppCompatImageButton colorButton;

    @NonNull
    public final BoardView boardView;

    @NonNull
    public final CircleView circleSmall;

    @NonNull
    public final CircleView circleLarge;

    /**
     * This is the binding of an included layout, not a view. The subclass registers it as
     * contained, invalidates it together with this binding, and executes it on every pass.
     */
    @NonNull
    public final PaletteBinding colorPaletteView;

    @NonNull
    public final AppCompatImageButton colorPickButton;

    @NonNull
    public final LinearLayout toolsLayout;

    @NonNull
    public final DrawView drawView;

    @NonNull
    public final LinearLayout bottomLayout;

    @NonNull
    public final ImageView sliderIconOne;

    @NonNull
    public final ImageView sliderIconTwo;

    @NonNull
    public final ImageView sliderIconThree;

    @NonNull
    public final ImageView sliderIconFour;

    @NonNull
    public final ImageView sliderIconFive;

    @NonNull
    public final ImageView sliderIconSix;

    @NonNull
    public final ImageView sliderIconSeven;

    @NonNull
    public final ImageView sliderIconEight;

    @NonNull
    public final ImageView sliderIconNine;

    @NonNull
    public final ImageView toolIconOne;

    @NonNull
    public final ImageView toolIconTwo;

    @NonNull
    public final ImageView toolIconThree;

    @NonNull
    public final HorizontalScrollView toolScroll;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final LinearLayout statusLayout;

    @NonNull
    public final HorizontalScrollView colorScroll;

    @NonNull
    public final AppCompatButton saveButton;

    @NonNull
    public final AppCompatImageButton menuButton;

    @NonNull
    public final ConstraintLayout menuLayout;

    @NonNull
    public final Slider strokeSlider;

    @NonNull
    public final Slider opacitySlider;

    @NonNull
    public final AppCompatImageButton shareButton;

    @NonNull
    public final ConstraintLayout leftPanel;

    @NonNull
    public final ConstraintLayout rightPanel;

    @NonNull
    public final LinearLayout footerLayout;

    @NonNull
    public final CustomToolbar mainToolbar;

    @NonNull
    public final TextView hintText;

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
    public FragmentMainBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageView, AppCompatImageButton undoButton, AppCompatImageButton redoButton, AppCompatButton penButton, AppCompatButton eraserButton, AppCompatButton clearButton, AppCompatImageButton zoomButton, AppCompatButton fillButton, AppCompatImageButton colorButton, BoardView boardView, CircleView circleSmall, CircleView circleLarge, PaletteBinding colorPaletteView, AppCompatImageButton colorPickButton, LinearLayout toolsLayout, DrawView drawView, LinearLayout bottomLayout, ImageView sliderIconOne, ImageView sliderIconTwo, ImageView sliderIconThree, ImageView sliderIconFour, ImageView sliderIconFive, ImageView sliderIconSix, ImageView sliderIconSeven, ImageView sliderIconEight, ImageView sliderIconNine, ImageView toolIconOne, ImageView toolIconTwo, ImageView toolIconThree, HorizontalScrollView toolScroll, ProgressBar progressBar, TextView statusText, LinearLayout statusLayout, HorizontalScrollView colorScroll, AppCompatButton saveButton, AppCompatImageButton menuButton, ConstraintLayout menuLayout, Slider strokeSlider, Slider opacitySlider, AppCompatImageButton shareButton, ConstraintLayout leftPanel, ConstraintLayout rightPanel, LinearLayout footerLayout, CustomToolbar mainToolbar, TextView hintText, BoardTouchView touchView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.undoButton = undoButton;
        this.redoButton = redoButton;
        this.penButton = penButton;
        this.eraserButton = eraserButton;
        this.clearButton = clearButton;
        this.zoomButton = zoomButton;
        this.fillButton = fillButton;
        this.colorButton = colorButton;
        this.boardView = boardView;
        this.circleSmall = circleSmall;
        this.circleLarge = circleLarge;
        this.colorPaletteView = colorPaletteView;
        this.colorPickButton = colorPickButton;
        this.toolsLayout = toolsLayout;
        this.drawView = drawView;
        this.bottomLayout = bottomLayout;
        this.sliderIconOne = sliderIconOne;
        this.sliderIconTwo = sliderIconTwo;
        this.sliderIconThree = sliderIconThree;
        this.sliderIconFour = sliderIconFour;
        this.sliderIconFive = sliderIconFive;
        this.sliderIconSix = sliderIconSix;
        this.sliderIconSeven = sliderIconSeven;
        this.sliderIconEight = sliderIconEight;
        this.sliderIconNine = sliderIconNine;
        this.toolIconOne = toolIconOne;
        this.toolIconTwo = toolIconTwo;
        this.toolIconThree = toolIconThree;
        this.toolScroll = toolScroll;
        this.progressBar = progressBar;
        this.statusText = statusText;
        this.statusLayout = statusLayout;
        this.colorScroll = colorScroll;
        this.saveButton = saveButton;
        this.menuButton = menuButton;
        this.menuLayout = menuLayout;
        this.strokeSlider = strokeSlider;
        this.opacitySlider = opacitySlider;
        this.shareButton = shareButton;
        this.leftPanel = leftPanel;
        this.rightPanel = rightPanel;
        this.footerLayout = footerLayout;
        this.mainToolbar = mainToolbar;
        this.hintText = hintText;
        this.touchView = touchView;
    }
}
