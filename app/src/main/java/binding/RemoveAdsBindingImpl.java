/*
 * Binds the remove-ads layout and wires two clickable layouts to listeners that report back into
 * onClick with a source id. All pending state lives in mDirtyFlags under this object's lock.
 * invalidateAll sets bit 0x4 and requestRebind schedules executeBindings, which takes and clears
 * the flags and attaches the listeners only while 0x4 is set. Clicks go to whichever activity is
 * current at that moment, so setActivity may be called at any time.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.meldatro.apps.icehockeyboard.R;
import com.meldatro.apps.icehockeyboard.ui.purchase.RemoveAdsActivity;

import purchase.RemoveAdsViewModel;

public class RemoveAdsBindingImpl extends RemoveAdsBindingBase implements callback.ClickActionListener.ClickActionHandler {

    public static final IncludedLayouts sIncludes = null;
    /**
     * Maps each layout id to a slot in the array that mapBindings fills. Slots 0 to 2 are not
     * listed; the constructor reads them as contentLayout and the two clickable layouts.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.title_text, 4);
        sViewsWithIds.put(R.id.scroll_view, 5);
        sViewsWithIds.put(R.id.button_container, 6);
        sViewsWithIds.put(R.id.ads_title_text, 7);
        sViewsWithIds.put(R.id.ads_description_text, 8);
        sViewsWithIds.put(R.id.footer_text, 9);
    }
    /**
     * Starts at -1, so every bit is set, but the constructor's invalidateAll replaces it with 0x4
     * before any pass. Every read and write shown is inside synchronized(this).
     */
    public long mDirtyFlags = -1;
    public final RelativeLayout removeAdsLayout;
    public final LinearLayout restoreLayout;
    public final android.view.View.OnClickListener removeAdsCallback;
    public final android.view.View.OnClickListener restoreCallback;
    public RemoveAdsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public RemoveAdsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.core.widget.NestedScrollView) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (com.meldatro.apps.icehockeyboard.custom.toolbar.CustomToolbar) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // These two views have no field in the base class, so they are cast here from slots 1 and
        // 2, and their tags are cleared after lookup.
        this.removeAdsLayout = (android.widget.RelativeLayout) bindings[1];
        this.removeAdsLayout.setTag(null);
        this.restoreLayout = (android.widget.LinearLayout) bindings[2];
        this.restoreLayout.setTag(null);
        this.contentLayout.setTag(null);
        setRootTag(root);
        // listeners
        removeAdsCallback = new callback.ClickActionListener(this, 2);
        // The ids 1 and 2 given here are the sourceId values that onClick switches on: 1 runs the
        // restore branch and 2 the remove-ads branch.
        restoreCallback = new callback.ClickActionListener(this, 1);
        // This must run after both callbacks exist, because the 0x4 bit set here makes the next
        // executeBindings() attach them.
        invalidateAll();
    }

    // Routes a binding variable id to its setter; false if the id is not used here.
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 1 is the activity and 6 the view model. Any other id leaves both alone and returns
        // false. A matching id with the wrong object type fails the cast.
        if (1 == variableId) {
            setActivity((RemoveAdsActivity) variable);
        }
        else if (6 == variableId) {
            setViewModel((RemoveAdsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x1, which executeBindings() never tests. onClick reads this.activity at click time, so a later
     * activity takes effect without a rebind.
     */
    public void setActivity(RemoveAdsActivity activity) {
        this.activity = activity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public void setViewModel(RemoveAdsViewModel viewModel) {
        this.viewModel = viewModel;
    }

    // No observable fields, so a field change never requires a rebind.
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        // An unknown sourceId matches no case, so the click is ignored.
        switch(sourceId) {
            case 1: {
                // activity
                com.meldatro.apps.icehockeyboard.ui.purchase.RemoveAdsActivity activity = this.activity;
                // activity != null
                boolean activityJavaLangObjectNull = false;

                // A click before setActivity, or after the activity is set to null, does nothing.
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {
                    activity.onClickRestorePurchase(callbackArg_0);
                }
                break;
            }
            case 2: {
                // activity
                com.meldatro.apps.icehockeyboard.ui.purchase.RemoveAdsActivity activity1 = this.activity;
                // activity != null
                boolean activityJavaLangObjectNull1 = false;

                activityJavaLangObjectNull1 = (activity1) != (null);
                if (activityJavaLangObjectNull1) {
                    activity1.onClickRemoveAds(callbackArg_0);
                }
                break;
            }
        }
    }

    // Applies pending bindings.
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and zeroed in one locked step, so a bit set during the binding pass
        // is kept for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The listeners are attached only on the pass after invalidateAll().
        if ((dirtyFlags & 0x4L) != 0) {
            this.removeAdsLayout.setOnClickListener(restoreCallback);
            this.restoreLayout.setOnClickListener(removeAdsCallback);
        }
    }

    // Whether bindings are still pending.
    @Override
    public boolean hasPendingBindings() {
        // Bit 0x1 from setActivity counts as pending here, even though executeBindings acts only
        // on 0x4.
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
            // This is an assignment, not an OR, so any earlier 0x1 from setActivity is dropped.
            // Nothing is lost, because the click path reads the activity directly.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
}
