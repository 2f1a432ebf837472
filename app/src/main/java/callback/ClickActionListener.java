/*
 * Turns a view's click into a call on a ClickActionHandler that carries a fixed source id. A
 * binding makes one listener per clickable view with its own id, so a single handler method can
 * tell the views apart.
 */
package callback;

import android.view.View;

/**
 * Click listener of the binding classes: forwards a click to the binding's handler with the id
 * of the bound view it was made for.
 */
public final class ClickActionListener implements View.OnClickListener {
    final ClickActionHandler mListener;
    final int mSourceId;

    public ClickActionListener(ClickActionHandler listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(View callbackArg_0) {
        mListener.onClick(mSourceId, callbackArg_0);
    }

    public interface ClickActionHandler {
        void onClick(int sourceId, View callbackArg_0);
    }
}
