/*
 * Builds the binding for a layout that includes a palette sub-binding. mapBindings fills 51 slots,
 * and the constructor casts them into base fields and five local views, registers the palette as a
 * contained binding and creates sixteen click listeners numbered 1 to 16. A full rebind attaches
 * those listeners, and every executeBindings pass then runs the palette's own pending bindings.
 * Each click reaches onClick with its number and is forwarded to a handler on the current
 * MainFragment, read at click time and skipped when null. mDirtyFlags, guarded by the instance
 * lock, records palette, fragment and full-rebind changes, and invalidateAll, hasPendingBindings
 * and setLifecycleOwner all reach into the palette as well.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import callback.ClickActionListener;
import palette.PaletteBinding;
import viewmodel.MainViewModel;

public class FragmentMainBindingImpl extends FragmentMainBinding implements ClickActionListener.ClickActionHandler {

    /**
     * Tells mapBindings which slots hold included layouts; unlike the other bindings in this
     * package, this one is non-null.
     */
    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // 51 slots in total. The layout in slot 13 includes one sub-layout, whose binding is
        // placed in slot 18 and passed up as palette.
        sIncludes = new IncludedLayouts(51);
        // The three arrays are parallel: one layout name, the slot its binding goes into, and its
        // layout resource id, in that order.
        sIncludes.setIncludes(13, 
            new String[] {"color_palette_view"},
            new int[] {18},
            new int[] {2131558440});
        // Each key is a view id and each value a slot; together they fill slots 19 to 50, after
        // slot 18, which holds the palette.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362517, 19);
        sViewsWithIds.put(2131362518, 20);
        sViewsWithIds.put(2131362230, 21);
        sViewsWithIds.put(2131362042, 22);
        sViewsWithIds.put(2131362453, 23);
        sViewsWithIds.put(2131362414, 24);
        sViewsWithIds.put(2131361896, 25);
        sViewsWithIds.put(2131361927, 26);
        sViewsWithIds.put(2131362523, 27);
        sViewsWithIds.put(2131362035, 28);
        sViewsWithIds.put(2131362180, 29);
        sViewsWithIds.put(2131362034, 30);
        sViewsWithIds.put(2131362229, 31);
        sViewsWithIds.put(2131362231, 32);
        sViewsWithIds.put(2131362142, 33);
        sViewsWithIds.put(2131362151, 34);
        sViewsWithIds.put(2131362143, 35);
        sViewsWithIds.put(2131362141, 36);
        sViewsWithIds.put(2131362140, 37);
        sViewsWithIds.put(2131362146, 38);
        sViewsWithIds.put(2131362150, 39);
        sViewsWithIds.put(2131362147, 40);
        sViewsWithIds.put(2131362148, 41);
        sViewsWithIds.put(2131362149, 42);
        sViewsWithIds.put(2131362454, 43);
        sViewsWithIds.put(2131362408, 44);
        sViewsWithIds.put(2131361962, 45);
        sViewsWithIds.put(2131362407, 46);
        sViewsWithIds.put(2131361961, 47);
        sViewsWithIds.put(2131362174, 48);
        sViewsWithIds.put(2131362145, 49);
        sViewsWithIds.put(2131362144, 50);
    }
    /**
     * Tagged views that are not passed to the superclass constructor are held here, named by slot;
     * each gets a click listener except mboundView13, the layout that holds the palette include.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageButton mboundView1;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView13;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageButton mboundView2;
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton mboundView7;
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton mboundView8;
    /**
     * One listener per source id, each created once in the constructor with its number and this
     * object as handler; the number in each field name matches the id it sends.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback8;
    @Nullable
    public final android.view.View.OnClickListener mCallback4;
    @Nullable
    public final android.view.View.OnClickListener mCallback16;
    @Nullable
    public final android.view.View.OnClickListener mCallback3;
    @Nullable
    public final android.view.View.OnClickListener mCallback11;
    @Nullable
    public final android.view.View.OnClickListener mCallback9;
    @Nullable
    public final android.view.View.OnClickListener mCallback5;
    @Nullable
    public final android.view.View.OnClickListener mCallback12;
    @Nullable
    public final android.view.View.OnClickListener mCallback10;
    @Nullable
    public final android.view.View.OnClickListener mCallback6;
    @Nullable
    public final android.view.View.OnClickListener mCallback13;
    @Nullable
    public final android.view.View.OnClickListener mCallback1;
    @Nullable
    public final android.view.View.OnClickListener mCallback7;
    @Nullable
    public final android.view.View.OnClickListener mCallback15;
    @Nullable
    public final android.view.View.OnClickListener mCallback2;
    @Nullable
    public final android.view.View.OnClickListener mCallback14;

    public FragmentMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 51 matches the size given to IncludedLayouts and is one past the highest slot read, 50.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 51, sIncludes, sViewsWithIds));
    }
    public FragmentMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields: the palette, which onFieldChange handles as
        // local field 0.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[25]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[17]
            , (androidx.appcompat.widget.AppCompatButton) bindings[12]
            , (androidx.appcompat.widget.AppCompatButton) bindings[11]
            , (androidx.appcompat.widget.AppCompatButton) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[5]
            , (androidx.appcompat.widget.AppCompatButton) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[6]
            , (com.meldatro.apps.icehockeyboard.view.BoardView) bindings[26]
            , (com.divyanshu.draw.widget.CircleView) bindings[47]
            , (com.divyanshu.draw.widget.CircleView) bindings[45]
            , (PaletteBinding) bindings[18]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[15]
            , (android.widget.LinearLayout) bindings[30]
            , (com.divyanshu.draw.widget.DrawView) bindings[28]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.ImageView) bindings[37]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.ImageView) bindings[50]
            , (android.widget.ImageView) bindings[49]
            , (android.widget.ImageView) bindings[38]
            , (android.widget.ImageView) bindings[40]
            , (android.widget.ImageView) bindings[41]
            , (android.widget.ImageView) bindings[42]
            , (android.widget.ImageView) bindings[39]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.HorizontalScrollView) bindings[48]
            , (android.widget.ProgressBar) bindings[29]
            , (android.widget.TextView) bindings[31]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.HorizontalScrollView) bindings[32]
            , (androidx.appcompat.widget.AppCompatButton) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.google.android.material.slider.Slider) bindings[46]
            , (com.google.android.material.slider.Slider) bindings[44]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[43]
            , (com.meldatro.apps.icehockeyboard.custom.toolbar.CustomToolbar) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (com.meldatro.apps.icehockeyboard.view.BoardTouchView) bindings[27]
            );
        // Clears the binding tags of the eighteen tagged views in slots 0 to 17, including the
        // five mboundView fields below; views found by id are not touched.
        this.puckButton.setTag(null);
        this.ballButton.setTag(null);
        this.removeAdsButton.setTag(null);
        this.saveAsNewButton.setTag(null);
        this.editSaveButton.setTag(null);
        this.editSaveIconButton.setTag(null);
        this.editDoneButton.setTag(null);
        this.editDoneIconButton.setTag(null);
        // Registers the included palette with this binding as its parent, so palette changes come
        // back through onFieldChange as local field 0.
        setContainedBinding(this.palette);
        this.drawingButton.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatImageButton) bindings[1];
        this.mboundView1.setTag(null);
        // Slot 13 is the layout holding the palette include, per sIncludes.
        this.mboundView13 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatImageButton) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView7 = (androidx.appcompat.widget.AppCompatButton) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (androidx.appcompat.widget.AppCompatButton) bindings[8];
        this.mboundView8.setTag(null);
        this.settingsButton.setTag(null);
        this.resetButton.setTag(null);
        this.menuLayout.setTag(null);
        this.shareButton.setTag(null);
        // Tags root with this binding so the binding can later be looked up from the view.
        setRootTag(root);
        // listeners
        mCallback8 = new ClickActionListener(this, 8);
        mCallback4 = new ClickActionListener(this, 4);
        mCallback16 = new ClickActionListener(this, 16);
        mCallback3 = new ClickActionListener(this, 3);
        mCallback11 = new ClickActionListener(this, 11);
        mCallback9 = new ClickActionListener(this, 9);
        mCallback5 = new ClickActionListener(this, 5);
        mCallback12 = new ClickActionListener(this, 12);
        mCallback10 = new ClickActionListener(this, 10);
        mCallback6 = new ClickActionListener(this, 6);
        mCallback13 = new ClickActionListener(this, 13);
        mCallback1 = new ClickActionListener(this, 1);
        mCallback7 = new ClickActionListener(this, 7);
        mCallback15 = new ClickActionListener(this, 15);
        mCallback2 = new ClickActionListener(this, 2);
        mCallback14 = new ClickActionListener(this, 14);
        // The mDirtyFlags initializer, which runs right after the super call, set all bits; this
        // replaces it with 0x8 and schedules the first executeBindings, which attaches the sixteen
        // listeners created above.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so pending palette or fragment bits are dropped; the
                // full-rebind bit covers them.
                mDirtyFlags = 0x8L;
        }
        // Invalidates the palette before the rebind request, so the palette has work pending when
        // executeBindingsOn runs in the coming pass.
        palette.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own flags are checked under the lock, and the palette is checked afterwards, outside
            // it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in the palette alone is enough: own flags 0 with the palette pending
        // still returns true.
        if (palette.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included palette observes the same lifecycle owner as this binding.
        palette.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stays true only for ids 2 and 6; the fragment must be a MainFragment and the model a
        // MainViewModel, or the cast throws ClassCastException.
        boolean variableSet = true;
        if (2 == variableId) {
            setFragment((com.meldatro.apps.icehockeyboard.ui.main.main.MainFragment) variable);
        }
        else if (6 == variableId) {
            setViewModel((MainViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFragment(@Nullable com.meldatro.apps.icehockeyboard.ui.main.main.MainFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // The OR keeps any palette or full-rebind bit already pending.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        // With flags 0x2 only, executeBindings tests 0x2 & 0x8 = 0, so no listener is re-attached,
        // though the palette still runs; clicks reach the new fragment anyway, since onClick reads
        // mFragment when it runs.
        super.requestRebind();
    }
    public void setViewModel(@Nullable MainViewModel ViewModel) {
        // Stores the model without a dirty bit or rebind request; executeBindings reads no
        // view-model value.
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the palette, the one observed field declared in the super call; any
        // other id returns false, meaning no rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangePalette((PaletteBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangePalette(PaletteBinding Palette, int fieldId) {
        // Only field id 0 counts as a palette change; it sets bit 0x1 and returns true, while
        // other field ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    // No branch in executeBindings tests 0x1; the bit keeps hasPendingBindings
                    // true until the next pass clears it.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs this binding's listener wiring first and then the palette's bindings; bits set during
     * the pass survive for the next one, because the snapshot is taken first.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a setter running meanwhile either lands in this
        // snapshot or leaves its bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listener wiring depends on no variable, so it runs only on a full rebind. Ids by view:
        // removeAdsButton 12, saveAsNewButton 11, editSaveButton 3, editSaveIconButton 5, editDoneButton 4, editDoneIconButton 6,
        // drawingButton 14, settingsButton 9, resetButton 13, shareButton 10, and the unnamed views
        // 1, 2, 7 and 8.
        if ((dirtyFlags & 0x8L) != 0) {

            // puckButton sends source id 15 and ballButton sends 16, and both reach
            // onBallToggleClick.
            this.puckButton.setOnClickListener(mCallback15);
            this.ballButton.setOnClickListener(mCallback16);
            this.removeAdsButton.setOnClickListener(mCallback12);
            this.saveAsNewButton.setOnClickListener(mCallback11);
            this.editSaveButton.setOnClickListener(mCallback3);
            this.editSaveIconButton.setOnClickListener(mCallback5);
            this.editDoneButton.setOnClickListener(mCallback4);
            this.editDoneIconButton.setOnClickListener(mCallback6);
            this.drawingButton.setOnClickListener(mCallback14);
            this.mboundView1.setOnClickListener(mCallback1);
            this.mboundView2.setOnClickListener(mCallback2);
            this.mboundView7.setOnClickListener(mCallback7);
            this.mboundView8.setOnClickListener(mCallback8);
            this.settingsButton.setOnClickListener(mCallback9);
            this.resetButton.setOnClickListener(mCallback13);
            this.shareButton.setOnClickListener(mCallback10);
        }
        // Sits outside the full-rebind branch, so the palette's pending changes are applied on
        // every pass of this binding.
        executeBindingsOn(palette);
    }

    /**
     * Several source ids share one handler. Ids 1, 7 and 13 call onResetConfirmClick, 2 and 9 call
     * onSettingClick, 3 and 5 call onInputDialogClick, 4 and 6 call onGroundPanelShow, and 15 and 16
     * call onBallToggleClick. Id 8 calls onNavigateClick, 10 onShareClick, 11
     * onSecondInputDialogClick, 12 onRemoveAdsClick and 14 onLockToggle.
     */
    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        // fragment != null
        boolean fragmentJavaLangObjectNull2 = false;
        // fragment != null
        boolean fragmentJavaLangObjectNull1 = false;
        // fragment != null
        boolean fragmentJavaLangObjectNull3 = false;
        // fragment != null
        boolean fragmentJavaLangObjectNull4 = false;
        // fragment != null
        boolean fragmentJavaLangObjectNull5 = false;
        // fragment
        com.meldatro.apps.icehockeyboard.ui.main.main.MainFragment fragment2 = mFragment;
        // fragment != null
        boolean fragmentJavaLangObjectNull6 = false;
        // fragment != null
        boolean fragmentJavaLangObjectNull7 = false;
        // fragment != null
        boolean fragmentJavaLangObjectNull8 = false;
        // fragment != null
        boolean fragmentJavaLangObjectNull9 = false;
        // fragment != null
        boolean fragmentJavaLangObjectNull10 = false;
        // fragment != null
        boolean fragmentJavaLangObjectNull11 = false;
        // fragment != null
        boolean fragmentJavaLangObjectNull12 = false;
        // fragment != null
        boolean fragmentJavaLangObjectNull13 = false;
        // fragment != null
        boolean fragmentJavaLangObjectNull14 = false;
        // fragment
        com.meldatro.apps.icehockeyboard.ui.main.main.MainFragment fragment3 = mFragment;
        // fragment
        com.meldatro.apps.icehockeyboard.ui.main.main.MainFragment fragment4 = mFragment;
        // fragment
        com.meldatro.apps.icehockeyboard.ui.main.main.MainFragment fragment5 = mFragment;
        // fragment
        com.meldatro.apps.icehockeyboard.ui.main.main.MainFragment fragment6 = mFragment;
        // fragment
        com.meldatro.apps.icehockeyboard.ui.main.main.MainFragment fragment7 = mFragment;
        // fragment
        com.meldatro.apps.icehockeyboard.ui.main.main.MainFragment fragment8 = mFragment;
        // fragment
        com.meldatro.apps.icehockeyboard.ui.main.main.MainFragment fragment9 = mFragment;
        // fragment
        com.meldatro.apps.icehockeyboard.ui.main.main.MainFragment fragment10 = mFragment;
        // fragment
        com.meldatro.apps.icehockeyboard.ui.main.main.MainFragment fragment11 = mFragment;
        // fragment
        com.meldatro.apps.icehockeyboard.ui.main.main.MainFragment fragment1 = mFragment;
        // fragment
        com.meldatro.apps.icehockeyboard.ui.main.main.MainFragment fragment12 = mFragment;
        // fragment
        com.meldatro.apps.icehockeyboard.ui.main.main.MainFragment fragment13 = mFragment;
        // fragment
        com.meldatro.apps.icehockeyboard.ui.main.main.MainFragment fragment14 = mFragment;
        // fragment
        com.meldatro.apps.icehockeyboard.ui.main.main.MainFragment fragment15 = mFragment;

        // Most fragment locals are read from mFragment at method entry, while case 14 reads it
        // inside its block; in every case a null fragment makes the click a no-op, and an id
        // outside 1 to 16 matches no case.
        switch(sourceId) {
            case 8: {
                // fragment != null
                fragmentJavaLangObjectNull2 = (fragment2) != (null);
                if (fragmentJavaLangObjectNull2) {




                    fragment2.onNavigateClick(callbackArg_0);
                }
                break;
            }
            case 4: {
                // fragment != null
                fragmentJavaLangObjectNull1 = (fragment3) != (null);
                if (fragmentJavaLangObjectNull1) {




                    fragment3.onGroundPanelShow(callbackArg_0);
                }
                break;
            }
            case 16: {
                // fragment != null
                fragmentJavaLangObjectNull3 = (fragment4) != (null);
                if (fragmentJavaLangObjectNull3) {




                    fragment4.onBallToggleClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                // fragment != null
                fragmentJavaLangObjectNull4 = (fragment5) != (null);
                if (fragmentJavaLangObjectNull4) {




                    fragment5.onInputDialogClick(callbackArg_0);
                }
                break;
            }
            case 11: {
                // fragment != null
                fragmentJavaLangObjectNull5 = (fragment6) != (null);
                if (fragmentJavaLangObjectNull5) {




                    fragment6.onSecondInputDialogClick(callbackArg_0);
                }
                break;
            }
            case 9: {
                // fragment != null
                fragmentJavaLangObjectNull6 = (fragment7) != (null);
                if (fragmentJavaLangObjectNull6) {




                    fragment7.onSettingClick(callbackArg_0);
                }
                break;
            }
            case 5: {
                // fragment != null
                fragmentJavaLangObjectNull7 = (fragment8) != (null);
                if (fragmentJavaLangObjectNull7) {




                    fragment8.onInputDialogClick(callbackArg_0);
                }
                break;
            }
            case 12: {
                // fragment != null
                fragmentJavaLangObjectNull8 = (fragment9) != (null);
                if (fragmentJavaLangObjectNull8) {




                    fragment9.onRemoveAdsClick(callbackArg_0);
                }
                break;
            }
            case 10: {
                // fragment != null
                fragmentJavaLangObjectNull9 = (fragment10) != (null);
                if (fragmentJavaLangObjectNull9) {




                    fragment10.onShareClick(callbackArg_0);
                }
                break;
            }
            case 6: {
                // fragment != null
                fragmentJavaLangObjectNull10 = (fragment11) != (null);
                if (fragmentJavaLangObjectNull10) {




                    fragment11.onGroundPanelShow(callbackArg_0);
                }
                break;
            }
            case 13: {
                // fragment != null
                fragmentJavaLangObjectNull11 = (fragment1) != (null);
                if (fragmentJavaLangObjectNull11) {




                    // Ids 13, 1 and 7 share this handler; only callbackArg_0, the clicked view,
                    // differs between them.
                    fragment1.onResetConfirmClick(callbackArg_0);
                }
                break;
            }
            case 1: {
                // fragment != null
                fragmentJavaLangObjectNull12 = (fragment12) != (null);
                if (fragmentJavaLangObjectNull12) {




                    fragment12.onResetConfirmClick(callbackArg_0);
                }
                break;
            }
            case 7: {
                // fragment != null
                fragmentJavaLangObjectNull13 = (fragment13) != (null);
                if (fragmentJavaLangObjectNull13) {




                    fragment13.onResetConfirmClick(callbackArg_0);
                }
                break;
            }
            case 15: {
                // fragment != null
                fragmentJavaLangObjectNull14 = (fragment14) != (null);
                if (fragmentJavaLangObjectNull14) {




                    fragment14.onBallToggleClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // fragment != null
                boolean fragmentJavaLangObjectNull15 = false;

                // This case and case 14 declare their null-check flag inside the block; the check
                // behaves the same as in the other cases.
                fragmentJavaLangObjectNull15 = (fragment15) != (null);
                if (fragmentJavaLangObjectNull15) {




                    fragment15.onSettingClick(callbackArg_0);
                }
                break;
            }
            case 14: {
                // fragment != null
                boolean fragmentJavaLangObjectNull16 = false;
                // fragment
                com.meldatro.apps.icehockeyboard.ui.main.main.MainFragment fragment17 = mFragment;

                // fragment17 is read inside this case rather than at method entry; within one call
                // it holds the same mFragment value the others read.
                fragmentJavaLangObjectNull16 = (fragment17) != (null);
                if (fragmentJavaLangObjectNull16) {




                    fragment17.onLockToggle(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): palette
        flag 1 (0x2L): fragment
        flag 3 (0x8L): invalidateAll
    flag mapping end*/
}
