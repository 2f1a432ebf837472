/*
 * Connects the settings layout to a SettingActivity and a SettingViewModel through the androidx
 * data binding library. The constructor collects the inflated views into a 78-slot array and
 * passes them to the base class. It then builds 26 click listeners and schedules a full pass. The
 * setters and the view model's fontName LiveData set bits in mDirtyFlags, and executeBindings
 * later takes and clears those bits. A full pass (bit 0x8) attaches every listener and fills the
 * display and version texts, while the font-name text is refreshed on bits 0x1, 0x4 or 0x8. Clicks
 * come back through onClick, which forwards them to the activity method for their source id.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.meldatro.apps.icehockeyboard.R;
import com.meldatro.apps.icehockeyboard.custom.toolbar.CustomToolbar;
import com.meldatro.apps.icehockeyboard.ui.setting.SettingActivity;
import com.meldatro.apps.icehockeyboard.view.BoardView;
import com.meldatro.apps.icehockeyboard.view.PlayerView;
import common.utils.AppInfoUtils;
import common.utils.ViewBindingAdapters;
import config.AppConfig;
import callback.ClickActionListener;
import viewmodel.SettingViewModel;

/**
 * Binds the settings screen. It is its own click handler: every ClickActionListener made here
 * calls back into onClick with the source id it was built with.
 */
public class SettingActivityBindingImpl extends SettingActivityBindingBase implements ClickActionListener.ClickActionHandler {

    /**
     * Null means this layout has no included layouts to bind.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 30 to 77 of the array that mapBindings fills. Slots below 30 hold the
     * root (slot 0) and the views that mapBindings finds by their binding tags.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // For example, the view with id toolbar lands in bindings[30], which the second
        // constructor passes to the base class as its CustomToolbar argument.
        sViewsWithIds.put(R.id.toolbar, 30);
        sViewsWithIds.put(R.id.titleView, 31);
        sViewsWithIds.put(R.id.parentGroup, 32);
        sViewsWithIds.put(R.id.contentLayout, 33);
        sViewsWithIds.put(R.id.typeText4, 34);
        sViewsWithIds.put(R.id.optionsHockeyType4, 35);
        sViewsWithIds.put(R.id.colorItemLayout1, 36);
        sViewsWithIds.put(R.id.colorItem1, 37);
        sViewsWithIds.put(R.id.colorItemLayout2, 38);
        sViewsWithIds.put(R.id.colorItem2, 39);
        sViewsWithIds.put(R.id.colorItemLayout3, 40);
        sViewsWithIds.put(R.id.colorItem3, 41);
        sViewsWithIds.put(R.id.colorItemLayout4, 42);
        sViewsWithIds.put(R.id.colorItem4, 43);
        sViewsWithIds.put(R.id.colorTextLayout, 44);
        sViewsWithIds.put(R.id.boardLayout, 45);
        sViewsWithIds.put(R.id.removeAdBoardView, 46);
        sViewsWithIds.put(R.id.optionsHockeyTypeImage1, 47);
        sViewsWithIds.put(R.id.hockeyTypeItemLayout1, 48);
        sViewsWithIds.put(R.id.optionsHockeyTypeImage2, 49);
        sViewsWithIds.put(R.id.hockeyTypeItemLayout2, 50);
        sViewsWithIds.put(R.id.optionsHockeyTypeImage3, 51);
        sViewsWithIds.put(R.id.hockeyTypeItemLayout3, 52);
        sViewsWithIds.put(R.id.optionsHockeyTypeImage4, 53);
        sViewsWithIds.put(R.id.hockeyTypeItemLayout4, 54);
        sViewsWithIds.put(R.id.optionsHockeyTypeImage5, 55);
        sViewsWithIds.put(R.id.hockeyTypeItemLayout5, 56);
        sViewsWithIds.put(R.id.drawLayout, 57);
        sViewsWithIds.put(R.id.penCanvasView, 58);
        sViewsWithIds.put(R.id.optionsDrawBgColor, 59);
        sViewsWithIds.put(R.id.optionsDrawLineWidth, 60);
        sViewsWithIds.put(R.id.seekBarLay, 61);
        sViewsWithIds.put(R.id.radioGroup, 62);
        sViewsWithIds.put(R.id.toggle_btn3, 63);
        sViewsWithIds.put(R.id.toggle_btn4, 64);
        sViewsWithIds.put(R.id.drawBgBtn1, 65);
        sViewsWithIds.put(R.id.drawBgBtn2, 66);
        sViewsWithIds.put(R.id.playerNameLayout, 67);
        sViewsWithIds.put(R.id.soundLayout, 68);
        sViewsWithIds.put(R.id.leftSound, 69);
        sViewsWithIds.put(R.id.sound, 70);
        sViewsWithIds.put(R.id.rightSound, 71);
        sViewsWithIds.put(R.id.vibrationLayout, 72);
        sViewsWithIds.put(R.id.leftVibration, 73);
        sViewsWithIds.put(R.id.vibration, 74);
        sViewsWithIds.put(R.id.rightVibration, 75);
        sViewsWithIds.put(R.id.optionsLayout, 76);
        // Slot 77 is the highest index used, which is why both mapBindings and the constructor
        // work with an array of 78 entries.
        sViewsWithIds.put(R.id.adLayout, 77);
    }
    // views
    @NonNull
    public final TextView mboundView1;
    @NonNull
    public final TextView mboundView15;
    @NonNull
    public final LinearLayout mboundView19;
    @NonNull
    public final LinearLayout mboundView2;
    @NonNull
    public final LinearLayout mboundView21;
    /**
     * Of the mboundView fields, this is the only one that gets no click listener; a full pass
     * fills it with the display text from AppConfig instead.
     */
    @NonNull
    public final TextView mboundView22;
    @NonNull
    public final TextView mboundView23;
    @NonNull
    public final TextView mboundView24;
    @NonNull
    public final TextView mboundView25;
    @NonNull
    public final TextView mboundView26;
    @NonNull
    public final TextView mboundView27;
    @NonNull
    public final TextView mboundView28;
    // click listeners, each tagged with its source id
    @NonNull
    public final android.view.View.OnClickListener mCallback13;
    /**
     * Each listener is built once in the constructor and attached only during a full pass. Ids 8
     * to 12 all lead to onClickBoardStyle and ids 3 to 6 to onClickHockeyType, so those handlers
     * must tell the clicked view apart by the View argument they receive.
     */
    @NonNull
    public final android.view.View.OnClickListener mCallback11;
    @NonNull
    public final android.view.View.OnClickListener mCallback9;
    @NonNull
    public final android.view.View.OnClickListener mCallback7;
    @NonNull
    public final android.view.View.OnClickListener mCallback5;
    @NonNull
    public final android.view.View.OnClickListener mCallback3;
    @NonNull
    public final android.view.View.OnClickListener mCallback1;
    @NonNull
    public final android.view.View.OnClickListener mCallback26;
    @NonNull
    public final android.view.View.OnClickListener mCallback24;
    @NonNull
    public final android.view.View.OnClickListener mCallback22;
    @NonNull
    public final android.view.View.OnClickListener mCallback20;
    @NonNull
    public final android.view.View.OnClickListener mCallback18;
    @NonNull
    public final android.view.View.OnClickListener mCallback16;
    @NonNull
    public final android.view.View.OnClickListener mCallback14;
    @NonNull
    public final android.view.View.OnClickListener mCallback12;
    @NonNull
    public final android.view.View.OnClickListener mCallback10;
    @NonNull
    public final android.view.View.OnClickListener mCallback8;
    @NonNull
    public final android.view.View.OnClickListener mCallback6;
    @NonNull
    public final android.view.View.OnClickListener mCallback4;
    @NonNull
    public final android.view.View.OnClickListener mCallback2;
    @NonNull
    public final android.view.View.OnClickListener mCallback25;
    @NonNull
    public final android.view.View.OnClickListener mCallback23;
    @NonNull
    public final android.view.View.OnClickListener mCallback21;
    @NonNull
    public final android.view.View.OnClickListener mCallback19;
    @NonNull
    public final android.view.View.OnClickListener mCallback17;
    @NonNull
    public final android.view.View.OnClickListener mCallback15;

    /**
     * mapBindings walks the view tree under root and fills a 78-slot array, which the next
     * constructor unpacks.
     */
    public SettingActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 78, sIncludes, sViewsWithIds));
    }
    /**
     * Each slot is cast to the type the base class expects, so any change to the layout must keep
     * sViewsWithIds and these indices in step. Otherwise a cast fails or the wrong view is stored.
     * The count of 1 gives one observable slot, which executeBindings uses for the fontName
     * LiveData.
     */
    public SettingActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (RelativeLayout) bindings[77]
            , (RelativeLayout) bindings[8]
            , (RelativeLayout) bindings[9]
            , (RelativeLayout) bindings[10]
            , (RelativeLayout) bindings[11]
            , (RelativeLayout) bindings[12]
            , (ImageView) bindings[44]
            , (LinearLayout) bindings[7]
            , (BoardView) bindings[48]
            , (BoardView) bindings[50]
            , (BoardView) bindings[52]
            , (BoardView) bindings[54]
            , (BoardView) bindings[56]
            , (ImageView) bindings[47]
            , (ImageView) bindings[49]
            , (ImageView) bindings[51]
            , (ImageView) bindings[53]
            , (ImageView) bindings[55]
            , (LinearLayout) bindings[46]
            , (HorizontalScrollView) bindings[45]
            , (RelativeLayout) bindings[3]
            , (RelativeLayout) bindings[4]
            , (RelativeLayout) bindings[5]
            , (RelativeLayout) bindings[6]
            , (BoardView) bindings[37]
            , (BoardView) bindings[39]
            , (BoardView) bindings[41]
            , (BoardView) bindings[43]
            , (ImageView) bindings[36]
            , (ImageView) bindings[38]
            , (ImageView) bindings[40]
            , (ImageView) bindings[42]
            , (LinearLayout) bindings[35]
            , (HorizontalScrollView) bindings[34]
            , (SwitchCompat) bindings[75]
            , (ImageView) bindings[58]
            , (RelativeLayout) bindings[57]
            , (SwitchCompat) bindings[62]
            , (AppCompatRadioButton) bindings[65]
            , (AppCompatRadioButton) bindings[66]
            , (AppCompatImageButton) bindings[61]
            , (AppCompatImageButton) bindings[60]
            , (LinearLayout) bindings[13]
            , (PlayerView) bindings[59]
            , (RadioGroup) bindings[64]
            , (ConstraintLayout) bindings[0]
            , (NestedScrollView) bindings[32]
            , (LinearLayout) bindings[33]
            , (ImageView) bindings[67]
            , (LinearLayout) bindings[16]
            , (AppCompatImageButton) bindings[70]
            , (AppCompatImageButton) bindings[68]
            , (TextView) bindings[69]
            , (ImageView) bindings[71]
            , (LinearLayout) bindings[17]
            , (AppCompatImageButton) bindings[74]
            , (AppCompatImageButton) bindings[72]
            , (TextView) bindings[73]
            , (LinearLayout) bindings[18]
            , (LinearLayout) bindings[14]
            , (LinearLayout) bindings[63]
            , (TextView) bindings[20]
            , (CustomToolbar) bindings[30]
            , (TextView) bindings[31]
            , (LinearLayout) bindings[76]
            , (TextView) bindings[29]
        );
        // Clearing the tags that mapBindings matched leaves each view's tag free once binding is
        // set up.
        this.boardStyleLayout1.setTag(null);
        this.boardStyleLayout2.setTag(null);
        this.boardStyleLayout3.setTag(null);
        this.boardStyleLayout4.setTag(null);
        this.boardStyleLayout5.setTag(null);
        this.boardBgColorLayout.setTag(null);
        this.hockeyTypeLayout1.setTag(null);
        this.hockeyTypeLayout2.setTag(null);
        this.hockeyTypeLayout3.setTag(null);
        this.hockeyTypeLayout4.setTag(null);
        // These views are not held by the base class, so they are read from their slots here and
        // then untagged like the rest.
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView15 = (TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView19 = (LinearLayout) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView2 = (LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView21 = (LinearLayout) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView22 = (TextView) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView23 = (TextView) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView24 = (TextView) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView25 = (TextView) bindings[25];
        this.mboundView25.setTag(null);
        this.mboundView26 = (TextView) bindings[26];
        this.mboundView26.setTag(null);
        this.mboundView27 = (TextView) bindings[27];
        this.mboundView27.setTag(null);
        this.mboundView28 = (TextView) bindings[28];
        this.mboundView28.setTag(null);
        this.playerThemeColorLayout.setTag(null);
        this.rootLayout.setTag(null);
        this.teamAPlayerColorLayout.setTag(null);
        this.teamBPlayerColorLayout.setTag(null);
        this.keepScreenOnLayout.setTag(null);
        this.playerNameViewLayout.setTag(null);
        this.fontNameText.setTag(null);
        this.versionText.setTag(null);
        // Stores this binding on the root view so it can be found again from that view.
        setRootTag(root);
        // listeners
        mCallback13 = new ClickActionListener(this, 13);
        mCallback11 = new ClickActionListener(this, 11);
        mCallback9 = new ClickActionListener(this, 9);
        mCallback7 = new ClickActionListener(this, 7);
        mCallback5 = new ClickActionListener(this, 5);
        mCallback3 = new ClickActionListener(this, 3);
        mCallback1 = new ClickActionListener(this, 1);
        mCallback26 = new ClickActionListener(this, 26);
        mCallback24 = new ClickActionListener(this, 24);
        mCallback22 = new ClickActionListener(this, 22);
        mCallback20 = new ClickActionListener(this, 20);
        mCallback18 = new ClickActionListener(this, 18);
        mCallback16 = new ClickActionListener(this, 16);
        mCallback14 = new ClickActionListener(this, 14);
        mCallback12 = new ClickActionListener(this, 12);
        mCallback10 = new ClickActionListener(this, 10);
        mCallback8 = new ClickActionListener(this, 8);
        mCallback6 = new ClickActionListener(this, 6);
        mCallback4 = new ClickActionListener(this, 4);
        mCallback2 = new ClickActionListener(this, 2);
        mCallback25 = new ClickActionListener(this, 25);
        mCallback23 = new ClickActionListener(this, 23);
        mCallback21 = new ClickActionListener(this, 21);
        mCallback19 = new ClickActionListener(this, 19);
        mCallback17 = new ClickActionListener(this, 17);
        mCallback15 = new ClickActionListener(this, 15);
        // Must run after the listener fields are assigned, because the full pass it schedules
        // attaches them. It also replaces the all-ones starting value of mDirtyFlags with just
        // 0x8.
        invalidateAll();
    }

    /**
     * Id 1 takes the activity and id 6 takes the view model. Any other id is ignored and false is
     * returned so the caller knows the variable was not taken. A value of the wrong type fails on
     * the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setActivity((SettingActivity) variable);
        }
        else if (6 == variableId) {
            setViewModel((SettingViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * executeBindings checks flag 0x2 in no block. The activity only matters through
     * onClick, which reads activity at click time, so a new or null activity takes effect
     * without re-attaching listeners.
     */
    public void setActivity(@Nullable SettingActivity Activity) {
        this.activity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Tells listeners of this binding that property 1 changed; requestRebind then schedules
        // executeBindings for later instead of running it now.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    /**
     * Bit 0x4 lies inside the 0xd mask, so the next pass reads fontName from the new model and
     * registers that LiveData in slot 0. With a null model, a null text is passed to
     * setDisplayText for the font name.
     */
    public void setViewModel(@Nullable SettingViewModel ViewModel) {
        this.settingViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    /**
     * Slot 0 is the fontName LiveData that executeBindings registers. A change on any other slot
     * returns false, so it triggers no rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelFontName((androidx.lifecycle.LiveData) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 sets bit 0x1 and returns true, and a true result lets the library schedule a
     * rebind. Any other field id leaves the flags unchanged.
     */
    public final boolean onChangeViewModelFontName(androidx.lifecycle.LiveData ViewModelFontName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * The flags are copied and zeroed under the lock, so a bit set while this pass runs survives
     * into the next pass instead of being lost.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SettingViewModel viewModel = settingViewModel;
        java.lang.String viewModelFontNameGetValue = null;
        java.lang.String displayText = null;

        // The display text is read only in a full pass, since nothing here marks it dirty on its
        // own.
        if ((dirtyFlags & 0x8L) != 0) {

                displayText = AppConfig.Companion.getDisplayText();
        }
        // 0xd is 0x1 | 0x4 | 0x8: the LiveData emitted, the view model changed, or a full pass.
        // For example, when only the LiveData emits, the flags are 0x1, and 0x1 & 0xd is 0x1, so
        // this block runs while both 0x8 blocks are skipped.
        if ((dirtyFlags & 0xdL) != 0) {
                androidx.lifecycle.LiveData viewModelFontName = null;

                // read viewModel.fontName
                if (viewModel != null) {
                    viewModelFontName = viewModel.getFontName();
                }
                // Registration happens before the value is read, so later emissions of this
                // LiveData return through onFieldChange. When there is no view model, null is
                // registered.
                updateLiveDataRegistration(0, viewModelFontName);
                // read viewModel.fontName.getValue()
                if (viewModelFontName != null) {
                    // Stays null when there is no view model or no observable, and that null is
                    // passed on to setDisplayText.
                    viewModelFontNameGetValue = (java.lang.String) viewModelFontName.getValue();
                }
        }
        // Listeners are attached only in a full pass. Because onClick looks up the activity at
        // click time, a later setActivity needs no reattachment.
        if ((dirtyFlags & 0x8L) != 0) {
            this.boardStyleLayout1.setOnClickListener(mCallback8);
            this.boardStyleLayout2.setOnClickListener(mCallback9);
            this.boardStyleLayout3.setOnClickListener(mCallback10);
            this.boardStyleLayout4.setOnClickListener(mCallback11);
            this.boardStyleLayout5.setOnClickListener(mCallback12);
            this.boardBgColorLayout.setOnClickListener(mCallback7);
            this.hockeyTypeLayout1.setOnClickListener(mCallback3);
            this.hockeyTypeLayout2.setOnClickListener(mCallback4);
            this.hockeyTypeLayout3.setOnClickListener(mCallback5);
            this.hockeyTypeLayout4.setOnClickListener(mCallback6);
            this.mboundView1.setOnClickListener(mCallback1);
            this.mboundView15.setOnClickListener(mCallback15);
            this.mboundView19.setOnClickListener(mCallback19);
            this.mboundView2.setOnClickListener(mCallback2);
            // From this view on, callback ids run one below the view index: mboundView21 gets 20,
            // 23 gets 21, and so on up to 28, which gets 26.
            this.mboundView21.setOnClickListener(mCallback20);
            ViewBindingAdapters.setDisplayText(this.mboundView22, displayText);
            this.mboundView23.setOnClickListener(mCallback21);
            this.mboundView24.setOnClickListener(mCallback22);
            this.mboundView25.setOnClickListener(mCallback23);
            this.mboundView26.setOnClickListener(mCallback24);
            this.mboundView27.setOnClickListener(mCallback25);
            this.mboundView28.setOnClickListener(mCallback26);
            this.playerThemeColorLayout.setOnClickListener(mCallback13);
            this.teamAPlayerColorLayout.setOnClickListener(mCallback16);
            this.teamBPlayerColorLayout.setOnClickListener(mCallback17);
            this.keepScreenOnLayout.setOnClickListener(mCallback18);
            this.playerNameViewLayout.setOnClickListener(mCallback14);

            // The label is "ver " followed by the version name from AppInfoUtils; by Java string
            // concatenation, a null name would show as "ver null".
            TextViewBindingAdapter.setText(this.versionText, ("ver "+ (AppInfoUtils.getVersionName(getRoot().getContext()))));
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // The value read above is applied here under the same 0xd mask, so it is refreshed
            // whenever the font name, the view model or a full pass is pending.
            ViewBindingAdapters.setDisplayText(this.fontNameText, viewModelFontNameGetValue);
        }
    }

    /**
     * Returns true while any bit is set, including bits that no block in executeBindings tests.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    /**
     * Assigns 0x8 instead of OR-ing it in. 0x8 already matches both the full-pass block and the
     * 0xd block, so any bit it drops would add no work.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    // dispatches a click to the activity handler for the given source id
    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
      switch(sourceId) {
        case 13: {
          SettingActivity activity = this.activity;
          if (activity != null) {
            activity.onClickPlayerThemeColor(callbackArg_0);
          }
          break;
        }
        // Ids 8 to 12 come from boardStyleLayout1 to boardStyleLayout5 and share the same handler.
        case 11: {
          SettingActivity activity = this.activity;
          if (activity != null) {
            activity.onClickBoardStyle(callbackArg_0);
          }
          break;
        }
        case 9: {
          SettingActivity activity = this.activity;
          if (activity != null) {
            activity.onClickBoardStyle(callbackArg_0);
          }
          break;
        }
        case 7: {
          SettingActivity activity = this.activity;
          if (activity != null) {
            activity.onClickBoardBgColor(callbackArg_0);
          }
          break;
        }
        // Ids 3 to 6 come from hockeyTypeLayout1 to hockeyTypeLayout4 and share the same handler.
        case 5: {
          SettingActivity activity = this.activity;
          if (activity != null) {
            activity.onClickHockeyType(callbackArg_0);
          }
          break;
        }
        case 3: {
          SettingActivity activity = this.activity;
          if (activity != null) {
            activity.onClickHockeyType(callbackArg_0);
          }
          break;
        }
        // Id 1 is attached to mboundView1.
        case 1: {
          SettingActivity activity = this.activity;
          if (activity != null) {
            activity.onClickRemoveAds(callbackArg_0);
          }
          break;
        }
        case 26: {
          SettingActivity activity = this.activity;
          if (activity != null) {
            activity.onClickPrivacyPolicy(callbackArg_0);
          }
          break;
        }
        case 24: {
          SettingActivity activity = this.activity;
          if (activity != null) {
            activity.onClickSendEmail(callbackArg_0);
          }
          break;
        }
        case 22: {
          SettingActivity activity = this.activity;
          if (activity != null) {
            activity.onClickRating(callbackArg_0);
          }
          break;
        }
        // Id 20 is attached to mboundView21 because of the one-lower offset described in
        // executeBindings.
        case 20: {
          SettingActivity activity = this.activity;
          if (activity != null) {
            activity.onClickLanguageSettings(callbackArg_0);
          }
          break;
        }
        case 18: {
          SettingActivity activity = this.activity;
          if (activity != null) {
            activity.onClickKeepScreenOn(callbackArg_0);
          }
          break;
        }
        case 16: {
          SettingActivity activity = this.activity;
          if (activity != null) {
            activity.onClickTeamAPlayerColor(callbackArg_0);
          }
          break;
        }
        case 14: {
          SettingActivity activity = this.activity;
          if (activity != null) {
            activity.onClickPlayerNameView(callbackArg_0);
          }
          break;
        }
        case 12: {
          SettingActivity activity = this.activity;
          if (activity != null) {
            activity.onClickBoardStyle(callbackArg_0);
          }
          break;
        }
        case 10: {
          SettingActivity activity = this.activity;
          if (activity != null) {
            activity.onClickBoardStyle(callbackArg_0);
          }
          break;
        }
        case 8: {
          SettingActivity activity = this.activity;
          if (activity != null) {
            activity.onClickBoardStyle(callbackArg_0);
          }
          break;
        }
        case 6: {
          SettingActivity activity = this.activity;
          if (activity != null) {
            activity.onClickHockeyType(callbackArg_0);
          }
          break;
        }
        case 4: {
          SettingActivity activity = this.activity;
          if (activity != null) {
            activity.onClickHockeyType(callbackArg_0);
          }
          break;
        }
        // Id 2 is attached to mboundView2.
        case 2: {
          SettingActivity activity = this.activity;
          if (activity != null) {
            activity.onClickRest(callbackArg_0);
          }
          break;
        }
        case 25: {
          SettingActivity activity = this.activity;
          if (activity != null) {
            activity.onClickBlog(callbackArg_0);
          }
          break;
        }
        case 23: {
          SettingActivity activity = this.activity;
          if (activity != null) {
            activity.onClickShare(callbackArg_0);
          }
          break;
        }
        case 21: {
          SettingActivity activity = this.activity;
          if (activity != null) {
            activity.onClickMoreApps(callbackArg_0);
          }
          break;
        }
        case 19: {
          SettingActivity activity = this.activity;
          if (activity != null) {
            activity.onClickTheme(callbackArg_0);
          }
          break;
        }
        case 17: {
          SettingActivity activity = this.activity;
          if (activity != null) {
            activity.onClickTeamBPlayerColor(callbackArg_0);
          }
          break;
        }
        // Id 15 is attached to mboundView15.
        case 15: {
          SettingActivity activity = this.activity;
          if (activity != null) {
            activity.onClickSwitch(callbackArg_0);
          }
          break;
        }
      }
    }

    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.fontName
        flag 1 (0x2L): activity
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
