/*
 * Implements the binding for a board row. It maps the layout's views into slots and routes the
 * three buttons through one click handler. The constructor finds the views by id, creates one
 * listener per button with its own source id, and schedules a full rebind; the first
 * executeBindings then attaches the listeners. The variable setters record a dirty bit and
 * schedule a rebind, but only the full-rebind bit leads to any change in the views. Each click
 * goes to whichever holder is set at the moment of the click.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.meldatro.apps.icehockeyboard.R;
import com.meldatro.apps.icehockeyboard.ui.viewholder.BoardViewHolder;

import listener.BoardCallback;
import callback.ClickActionListener;
import model.BoardInfo;

/**
 * Concrete board row binding. The open, edit and delete buttons call the holder's onDetailClick,
 * onEditClick and onDeleteClick (source ids 1, 2, 3).
 */
public class BoardItemBindingImpl extends BoardItemBinding implements ClickActionListener.ClickActionHandler {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root layout.
        sViewsWithIds = new SparseIntArray();
        // Each view id maps to its slot in the bindings array; the slot numbers must match the
        // indexes cast in the private constructor.
        sViewsWithIds.put(R.id.board_background, 1);
        sViewsWithIds.put(R.id.board_view, 2);
        sViewsWithIds.put(R.id.draw_view, 3);
        sViewsWithIds.put(R.id.touch_view, 4);
        sViewsWithIds.put(R.id.loading_view, 5);
        sViewsWithIds.put(R.id.title_text, 6);
        sViewsWithIds.put(R.id.created_text, 7);
        sViewsWithIds.put(R.id.updated_text, 8);
        sViewsWithIds.put(R.id.detail_button, 9);
        sViewsWithIds.put(R.id.edit_button, 10);
        sViewsWithIds.put(R.id.delete_button, 11);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    public BoardItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the number of slots: the root plus the eleven views mapped by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    /**
     * Receives the views found by mapBindings in slot order and casts each to its declared type;
     * each ClickActionListener reports its source id (1 to 3) to onClick, so one handler serves
     * all three buttons.
     */
    private BoardItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (com.meldatro.apps.icehockeyboard.view.BoardView) bindings[2]
            , (com.divyanshu.draw.widget.DrawView) bindings[3]
            , (com.meldatro.apps.icehockeyboard.view.BoardTouchView) bindings[4]
            , (android.widget.ProgressBar) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageButton) bindings[9]
            , (android.widget.ImageButton) bindings[10]
            , (android.widget.ImageButton) bindings[11]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the root's tag and then calling setRootTag stores this binding on the root
        // view, where DataBindingUtil looks it up later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickActionListener(this, 1);
        mCallback2 = new ClickActionListener(this, 2);
        mCallback3 = new ClickActionListener(this, 3);
        // The full-rebind bit makes the first executeBindings attach the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The assignment replaces any pending item, holder or callback bits with the
                // full-rebind bit 0x8, which covers them all.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any dirty bit is waiting for executeBindings.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids 3, 5 and 6 are item, holder and callback; any other id returns false, so the caller
        // can tell the variable was not accepted, and a value of the wrong type throws
        // ClassCastException.
        boolean variableSet = true;
        if (3 == variableId) {
            setItem((BoardInfo) variable);
        }
        else if (5 == variableId) {
            setHolder((BoardViewHolder) variable);
        }
        else if (6 == variableId) {
            setCallback((BoardCallback) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable BoardInfo Item) {
        this.mItem = Item;
        synchronized(this) {
            // The bit is set under the same lock that executeBindings uses to read and clear the
            // flags, so neither can lose the other's update.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    // The click handler reads mHolder when a click happens, so no rebind is needed for it.
    public void setHolder(@Nullable BoardViewHolder Holder) {
        this.mHolder = Holder;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    public void setCallback(@Nullable BoardCallback Callback) {
        this.mCallback = Callback;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so a field change never causes a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a setter that runs meanwhile marks a
        // new pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The buttons depend on no variable, so they are wired only on a full rebind.
        if ((dirtyFlags & 0x8L) != 0) {

            this.detailButton.setOnClickListener(mCallback1);
            this.editButton.setOnClickListener(mCallback2);
            this.deleteButton.setOnClickListener(mCallback3);
        }
    }

    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        // A click before a holder is set does nothing.
        BoardViewHolder holder = mHolder;
        if (holder == null) {
            return;
        }
        // Source ids other than 1 to 3 are ignored.
        switch(sourceId) {
            case 1: {
                holder.onDetailClick(callbackArg_0);
                break;
            }
            case 2: {
                holder.onEditClick(callbackArg_0);
                break;
            }
            case 3: {
                holder.onDeleteClick(callbackArg_0);
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): holder
        flag 2 (0x4L): callback
        flag 3 (0x8L): invalidateAll
    flag mapping end*/
}
