package binding;

import android.util.SparseIntArray;
import android.view.View;

import com.meldatro.apps.icehockeyboard.data.ThemeColorData;

import viewmodel.SettingViewModel;
import app.viewholder.ThemeColorViewHolder;

/**
 * Binds one theme colour item. Only the theme button gets a listener, and its clicks go to the
 * view holder stored as viewModel.
 */
public class ThemeColorItemBindingImpl extends ThemeColorBinding implements callback.ClickActionListener.ClickActionHandler {

    public static final IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slots 2 to 7 of the 8-slot bindings array come from this map. Slots 0 and 1 (card view
        // and its linear layout) are not listed here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362474, 2);
        sViewsWithIds.put(2131362476, 3);
        sViewsWithIds.put(2131362475, 4);
        sViewsWithIds.put(2131362482, 5);
        sViewsWithIds.put(2131362484, 6);
        sViewsWithIds.put(2131362483, 7);
    }
    /**
     * The constructor's call to invalidateAll() replaces this with 0x8. Bit 0x8 means the listener is not yet
     * attached, and bit 0x2 means a new viewModel was set.
     */
    public long mDirtyFlags = -1;
    public final android.view.View.OnClickListener mCallback1;
    public ThemeColorItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The 8 must equal the number of slots read below, 0 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public ThemeColorItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatButton) bindings[3]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatButton) bindings[6]
            );
        this.cardView.setTag(null);
        this.themeButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new callback.ClickActionListener(this, 1);
        // This must run after mCallback1 is assigned, because the 0x8 bit set here makes the next
        // executeBindings() attach mCallback1.
        invalidateAll();
    }

    // Routes a binding variable id to its setter; false if the id is not used here.
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (3 == variableId) {
            setThemeColorData((ThemeColorData) variable);
        }
        else if (5 == variableId) {
            setViewModel((ThemeColorViewHolder) variable);
        }
        else if (6 == variableId) {
            setSettingsViewModel((SettingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stored without setting a dirty bit, so this setter never leads to a rebind.
     */
    public void setThemeColorData(ThemeColorData ThemeColorData_) {
        this.themeColorData = ThemeColorData_;
    }
    /**
     * Sets bit 0x2. executeBindings() tests only 0x8, so this bit just keeps hasPendingBindings() true until the next executeBindings().
     */
    public void setViewModel(ThemeColorViewHolder viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    public void setSettingsViewModel(SettingViewModel settingsViewModel) {
        this.settingsViewModel = settingsViewModel;
    }

    // No observable fields, so a field change never requires a rebind.
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * sourceId is not checked because mCallback1 is the only listener. A click that arrives before
     * a viewModel is set is dropped.
     */
    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        // viewModel
        ThemeColorViewHolder viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.onThemeClick(callbackArg_0);
        }
    }

    // Applies pending bindings.
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Read and clear under the lock, so a bit set at the same time by a setter lands
            // either in this pass or in the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The listener is attached once, after invalidateAll(). It needs no reattaching when viewModel
        // changes, because onClick reads this.viewModel at click time.
        if ((dirtyFlags & 0x8L) != 0) {
            this.themeButton.setOnClickListener(mCallback1);
        }
    }

    // Whether bindings are still pending.
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    // Marks all bindings dirty and requests a rebind.
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }
}
