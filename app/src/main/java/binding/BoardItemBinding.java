/*
 * Declares an abstract data-binding class for a board row. It holds final references to every view
 * of the row and to the three bindable variables that a concrete subclass sets. The constructor
 * only stores views that the subclass has already found. The m-prefixed variables are what the
 * subclass's setters write and what its click handling reads.
 */
package binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.divyanshu.draw.widget.DrawView;
import com.meldatro.apps.icehockeyboard.ui.viewholder.BoardViewHolder;
import com.meldatro.apps.icehockeyboard.view.BoardTouchView;
import com.meldatro.apps.icehockeyboard.view.BoardView;

import listener.BoardCallback;
import model.BoardInfo;

/**
 * Base binding for one board row: the preview layers, the texts and the three buttons, plus the
 * item (3), holder (5) and callback (6) variables.
 */
public abstract class BoardItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView boardBackground;

    @NonNull
    public final BoardView boardView;

    @NonNull
    public final DrawView drawView;

    @NonNull
    public final BoardTouchView touchView;

    @NonNull
    public final ProgressBar loadingView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView createdText;

    @NonNull
    public final TextView updatedText;

    @NonNull
    public final ImageButton detailButton;

    @NonNull
    public final ImageButton editButton;

    @NonNull
    public final ImageButton deleteButton;

    /**
     * Bindable fields are written by the subclass setters, which also raise the property change
     * with the matching variable id.
     */
    @Bindable
    public BoardInfo mItem;
    /**
     * mHolder receives the button clicks; the concrete binding ignores clicks while it is null.
     */
    @Bindable
    public BoardViewHolder mHolder;
    @Bindable
    public BoardCallback mCallback;

    /**
     * _localFieldCount is the number of observable fields the binding watches; the concrete
     * subclass passes 0.
     */
    public BoardItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView boardBackground, BoardView boardView, DrawView drawView, BoardTouchView touchView, ProgressBar loadingView, TextView titleText, TextView createdText, TextView updatedText, ImageButton detailButton, ImageButton editButton, ImageButton deleteButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.boardBackground = boardBackground;
        this.boardView = boardView;
        this.drawView = drawView;
        this.touchView = touchView;
        this.loadingView = loadingView;
        this.titleText = titleText;
        this.createdText = createdText;
        this.updatedText = updatedText;
        this.detailButton = detailButton;
        this.editButton = editButton;
        this.deleteButton = deleteButton;
    }
}
