/*
 * Ties the web view layout to a WebViewActivity. It maps seven views, builds one click listener
 * and attaches it to the back button during the full pass that invalidateAll schedules from the
 * constructor. A click reaches onClick and is forwarded to the activity's onClickClose, looked up
 * at the moment of the click. The view model is only stored and no observable is watched, so
 * onFieldChange always returns false.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.meldatro.apps.icehockeyboard.R;
import com.meldatro.apps.icehockeyboard.custom.toolbar.CustomToolbar;
import com.meldatro.apps.icehockeyboard.ui.webview.WebViewActivity;
import callback.ClickActionListener;
import webviewmodel.WebViewModel;

public class WebViewBindingImpl extends WebViewBinding implements ClickActionListener.ClickActionHandler {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The root takes slot 0 and the tagged back button slot 1; these ids fill slots 2 to 6,
        // which is why mapBindings is asked for 7 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbarLayout, 2);
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.titleView, 4);
        sViewsWithIds.put(R.id.loadProgressBar, 5);
        sViewsWithIds.put(R.id.webView, 6);
    }
    // click listener for the back button
    @NonNull
    public final android.view.View.OnClickListener mCallback1;

    public WebViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    /**
     * A local field count of 0 means no observable slot is ever registered.
     */
    public WebViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageButton) bindings[1]
            , (ProgressBar) bindings[5]
            , (ConstraintLayout) bindings[0]
            , (CustomToolbar) bindings[3]
            , (TextView) bindings[4]
            , (LinearLayout) bindings[2]
            , (WebView) bindings[6]
        );
        this.backButton.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickActionListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 takes the activity and id 6 takes the view model; any other id returns false.
        if (1 == variableId) {
            setActivity((WebViewActivity) variable);
        }
        else if (6 == variableId) {
            setViewModel((WebViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Sets bit 0x1, which executeBindings does not test. The new activity still takes effect
     * because onClick reads mActivity when a click happens.
     */
    public void setActivity(@Nullable WebViewActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    /**
     * Only stores the reference; no flag is set and no rebind is requested.
     */
    public void setViewModel(@Nullable WebViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Only bit 0x4 attaches the listener, and that bit is set by invalidateAll.
        if ((dirtyFlags & 0x4L) != 0) {

            this.backButton.setOnClickListener(mCallback1);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * The source id is not checked because mCallback1 is the only listener built here. With no
     * activity the click is dropped.
     */
    @Override
    public final void onClick(int sourceId, android.view.View callbackArg0) {
        WebViewActivity activity = mActivity;
        if (activity != null) {
            activity.onClickClose(callbackArg0);
        }
    }

    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): activity
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
