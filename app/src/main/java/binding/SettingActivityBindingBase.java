/*
 * Gives code that holds the settings screen's binding direct, typed access to each view through
 * public fields, so nothing has to look a view up by id. A concrete subclass passes the views in
 * as constructor arguments, after the binding component, root view and local field count that go
 * straight to ViewDataBinding. This class only keeps the views. It never reads or writes the two
 * variable fields, settingViewModel and activity, so their meaning comes entirely from the code
 * that sets them.
 */
package binding;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.meldatro.apps.icehockeyboard.custom.toolbar.CustomToolbar;
import com.meldatro.apps.icehockeyboard.ui.setting.SettingActivity;
import com.meldatro.apps.icehockeyboard.view.BoardView;
import com.meldatro.apps.icehockeyboard.view.PlayerView;

import viewmodel.SettingViewModel;

/**
 * Holds every view of the settings screen plus two settable variables. All 66 view fields are
 * final and assigned exactly once in the constructor.
 */
public abstract class SettingActivityBindingBase extends androidx.databinding.ViewDataBinding {

    /**
     * Every view field is public and final, so callers read it directly and the compiler rejects
     * any assignment outside the constructor. Adding a view means adding a field, a constructor
     * parameter and an assignment together, or the class will not compile.
     */
    public final RelativeLayout adLayout;
    public final RelativeLayout boardStyleLayout1;
    public final RelativeLayout boardStyleLayout2;
    public final RelativeLayout boardStyleLayout3;
    public final RelativeLayout boardStyleLayout4;
    public final RelativeLayout boardStyleLayout5;
    public final ImageView boardBgColorIv;
    public final LinearLayout boardBgColorLayout;
    /**
     * The nine BoardView fields come in two runs, boardPreview1 to 5 here and boardPreview6 to 9
     * below. In the parameter list, the first run follows boardBgColorLayout and the second
     * follows hockeyTypeLayout4.
     */
    public final BoardView boardPreview1;
    public final BoardView boardPreview2;
    public final BoardView boardPreview3;
    public final BoardView boardPreview4;
    public final BoardView boardPreview5;
    public final ImageView iconImage1;
    public final ImageView iconImage2;
    public final ImageView iconImage3;
    public final ImageView iconImage4;
    public final ImageView iconImage5;
    public final LinearLayout colorLayout;
    /**
     * boardStyleScroll and hockeyTypeScroll are the only two HorizontalScrollView fields, so they
     * are the one pair of that type that can trade places in the parameter list without a compile
     * error.
     */
    public final HorizontalScrollView boardStyleScroll;
    /**
     * hockeyTypeLayout1 to 4, together with adLayout, boardStyleLayout1 to 5 and vibrationRow,
     * make eleven RelativeLayout parameters in all, the largest group that can be mixed up
     * silently.
     */
    public final RelativeLayout hockeyTypeLayout1;
    public final RelativeLayout hockeyTypeLayout2;
    public final RelativeLayout hockeyTypeLayout3;
    public final RelativeLayout hockeyTypeLayout4;
    public final BoardView boardPreview6;
    public final BoardView boardPreview7;
    public final BoardView boardPreview8;
    public final BoardView boardPreview9;
    public final ImageView arrowImage1;
    public final ImageView arrowImage2;
    public final ImageView arrowImage3;
    public final ImageView arrowImage4;
    public final LinearLayout sizeOptionLayout;
    public final HorizontalScrollView hockeyTypeScroll;
    /**
     * keepScreenOnSwitch and playerNameSwitch are the only SwitchCompat fields. As with the scroll
     * views, these two can swap places in the parameter list and still compile.
     */
    public final SwitchCompat keepScreenOnSwitch;
    public final ImageView playerSizeBackground;
    public final ConstraintLayout rootLayout;
    public final RelativeLayout vibrationRow;
    public final SwitchCompat playerNameSwitch;
    public final AppCompatRadioButton playerLabelNumberRadio;
    public final AppCompatRadioButton playerLabelPositionRadio;
    public final RadioGroup radioGroup;
    /**
     * The player size buttons are passed minus first, but both team pairs below are passed plus
     * first, so check each pair's order on its own when editing the parameter list.
     */
    public final AppCompatImageButton playerSizeMinusButton;
    public final AppCompatImageButton playerSizePlusButton;
    public final LinearLayout playerThemeColorLayout;
    public final PlayerView playerView;
    public final NestedScrollView scrollContainer;
    public final LinearLayout settingsContainer;
    public final ImageView teamAPlayerColorIv;
    public final LinearLayout teamAPlayerColorLayout;
    public final AppCompatImageButton teamAPlusButton;
    public final AppCompatImageButton teamAMinusButton;
    /**
     * Each team count text follows its team's minus button in the parameter list. Five TextView
     * parameters exist in all, so a swap among them still compiles.
     */
    public final TextView teamACountText;
    public final ImageView teamBPlayerColorIv;
    public final LinearLayout teamBPlayerColorLayout;
    public final AppCompatImageButton teamBPlusButton;
    public final AppCompatImageButton teamBMinusButton;
    public final LinearLayout keepScreenOnLayout;
    /**
     * settingViewModel and activity are the only non-final fields. Nothing here assigns them, so
     * they stay null until set from outside.
     */
    public SettingViewModel settingViewModel;
    /**
     * activity is typed as SettingActivity and is independent of settingViewModel. Nothing here
     * requires both to be set together, so either may be null while the other is not.
     */
    public SettingActivity activity;
    public final LinearLayout playerNameViewLayout;
    public final LinearLayout footerLayout3;
    public final CustomToolbar toolbar;
    public final TextView subtitleText;
    public final LinearLayout bottomLayout;
    public final TextView versionText;
    public final TextView teamBCountText;
    public final TextView fontNameText;

    /**
     * Views arrive by position, and many share a type: nine BoardView, thirteen ImageView, and
     * several RelativeLayout and LinearLayout. Swapping two of the same type still compiles but
     * binds the wrong view. This order also differs from the field order (radioGroup comes after
     * playerView, teamBCountText before keepScreenOnLayout), so follow the parameter list, not the field
     * declarations.
     */
    public SettingActivityBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout adLayout, RelativeLayout boardStyleLayout1, RelativeLayout boardStyleLayout2
        , RelativeLayout boardStyleLayout3, RelativeLayout boardStyleLayout4, RelativeLayout boardStyleLayout5
        , ImageView boardBgColorIv, LinearLayout boardBgColorLayout, BoardView boardPreview1
        , BoardView boardPreview2, BoardView boardPreview3, BoardView boardPreview4
        , BoardView boardPreview5, ImageView iconImage1, ImageView iconImage2, ImageView iconImage3
        , ImageView iconImage4, ImageView iconImage5, LinearLayout colorLayout
        , HorizontalScrollView boardStyleScroll, RelativeLayout hockeyTypeLayout1
        , RelativeLayout hockeyTypeLayout2, RelativeLayout hockeyTypeLayout3
        , RelativeLayout hockeyTypeLayout4, BoardView boardPreview6, BoardView boardPreview7
        , BoardView boardPreview8, BoardView boardPreview9, ImageView arrowImage1
        , ImageView arrowImage2, ImageView arrowImage3, ImageView arrowImage4, LinearLayout sizeOptionLayout
        , HorizontalScrollView hockeyTypeScroll, SwitchCompat keepScreenOnSwitch, ImageView playerSizeBackground
        , RelativeLayout vibrationRow, SwitchCompat playerNameSwitch
        , AppCompatRadioButton playerLabelNumberRadio, AppCompatRadioButton playerLabelPositionRadio
        , AppCompatImageButton playerSizeMinusButton, AppCompatImageButton playerSizePlusButton
        , LinearLayout playerThemeColorLayout, PlayerView playerView, RadioGroup radioGroup
        , ConstraintLayout rootLayout, NestedScrollView scrollContainer
        , LinearLayout settingsContainer, ImageView teamAPlayerColorIv, LinearLayout teamAPlayerColorLayout
        , AppCompatImageButton teamAPlusButton, AppCompatImageButton teamAMinusButton, TextView teamACountText
        , ImageView teamBPlayerColorIv, LinearLayout teamBPlayerColorLayout, AppCompatImageButton teamBPlusButton
        , AppCompatImageButton teamBMinusButton, TextView teamBCountText, LinearLayout keepScreenOnLayout
        , LinearLayout playerNameViewLayout, LinearLayout footerLayout3, TextView fontNameText
        , CustomToolbar toolbar, TextView subtitleText, LinearLayout bottomLayout
        , TextView versionText) {
        // Java requires the super call first. Every view field is assigned after it, and none is
        // reassigned later.
        super(_bindingComponent, _root, _localFieldCount);
        // Up to teamBMinusButton, these assignments run in exactly the parameter order, so each
        // parameter can be checked against its field line by line.
        this.adLayout = adLayout;
        this.boardStyleLayout1 = boardStyleLayout1;
        this.boardStyleLayout2 = boardStyleLayout2;
        this.boardStyleLayout3 = boardStyleLayout3;
        this.boardStyleLayout4 = boardStyleLayout4;
        this.boardStyleLayout5 = boardStyleLayout5;
        this.boardBgColorIv = boardBgColorIv;
        this.boardBgColorLayout = boardBgColorLayout;
        this.boardPreview1 = boardPreview1;
        this.boardPreview2 = boardPreview2;
        this.boardPreview3 = boardPreview3;
        this.boardPreview4 = boardPreview4;
        this.boardPreview5 = boardPreview5;
        this.iconImage1 = iconImage1;
        this.iconImage2 = iconImage2;
        this.iconImage3 = iconImage3;
        this.iconImage4 = iconImage4;
        this.iconImage5 = iconImage5;
        this.colorLayout = colorLayout;
        this.boardStyleScroll = boardStyleScroll;
        this.hockeyTypeLayout1 = hockeyTypeLayout1;
        this.hockeyTypeLayout2 = hockeyTypeLayout2;
        this.hockeyTypeLayout3 = hockeyTypeLayout3;
        this.hockeyTypeLayout4 = hockeyTypeLayout4;
        this.boardPreview6 = boardPreview6;
        this.boardPreview7 = boardPreview7;
        this.boardPreview8 = boardPreview8;
        this.boardPreview9 = boardPreview9;
        this.arrowImage1 = arrowImage1;
        this.arrowImage2 = arrowImage2;
        this.arrowImage3 = arrowImage3;
        this.arrowImage4 = arrowImage4;
        this.sizeOptionLayout = sizeOptionLayout;
        this.hockeyTypeScroll = hockeyTypeScroll;
        this.keepScreenOnSwitch = keepScreenOnSwitch;
        this.playerSizeBackground = playerSizeBackground;
        this.vibrationRow = vibrationRow;
        this.playerNameSwitch = playerNameSwitch;
        this.playerLabelNumberRadio = playerLabelNumberRadio;
        this.playerLabelPositionRadio = playerLabelPositionRadio;
        this.playerSizeMinusButton = playerSizeMinusButton;
        this.playerSizePlusButton = playerSizePlusButton;
        this.playerThemeColorLayout = playerThemeColorLayout;
        // playerView, radioGroup, rootLayout and scrollContainer are each the only parameter of
        // their type, so a mix-up among them fails to compile, unlike the runs of same-typed views
        // around them.
        this.playerView = playerView;
        this.radioGroup = radioGroup;
        this.rootLayout = rootLayout;
        this.scrollContainer = scrollContainer;
        this.settingsContainer = settingsContainer;
        this.teamAPlayerColorIv = teamAPlayerColorIv;
        this.teamAPlayerColorLayout = teamAPlayerColorLayout;
        this.teamAPlusButton = teamAPlusButton;
        this.teamAMinusButton = teamAMinusButton;
        this.teamACountText = teamACountText;
        this.teamBPlayerColorIv = teamBPlayerColorIv;
        this.teamBPlayerColorLayout = teamBPlayerColorLayout;
        this.teamBPlusButton = teamBPlusButton;
        this.teamBMinusButton = teamBMinusButton;
        // From here the assignment order leaves the parameter order. keepScreenOnLayout comes
        // after teamBCountText in the list but is assigned first.
        this.keepScreenOnLayout = keepScreenOnLayout;
        this.playerNameViewLayout = playerNameViewLayout;
        this.footerLayout3 = footerLayout3;
        this.toolbar = toolbar;
        this.subtitleText = subtitleText;
        this.bottomLayout = bottomLayout;
        this.versionText = versionText;
        // teamBCountText and fontNameText are assigned last, although they come earlier among the
        // parameters. Each statement pairs a parameter with the field of the same name, so the
        // order of these statements does not change which view a field holds.
        this.teamBCountText = teamBCountText;
        // Leaving out any of these assignments is a compile error, because a final field must be
        // definitely assigned before the constructor returns.
        this.fontNameText = fontNameText;
    }
}
