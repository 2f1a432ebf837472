/*
 * Reorders the adapter's list itself in onMove and only reports each gesture to touchCallback,
 * which may be null. With no swipe directions, rows only move up and down.
 */
package touch

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import board.BoardAdapter

/**
 * Vertical drag of the board rows (started by a long press on a row's edit button), forwarded to
 * the adapter's touch callback. The adapter's own rows move with the drag.
 */
class ItemTouchHelperCallback(private val adapter: BoardAdapter) : ItemTouchHelper.Callback() {

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int =
        makeMovementFlags(ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0)

    /**
     * A long press on a row starts nothing. Drags begin only when code calls the helper's
     * startDrag.
     */
    override fun isLongPressDragEnabled(): Boolean = false

    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
        // The callback hears of the move before the list changes, and its result is not used.
        adapter.touchCallback?.onMove(recyclerView, viewHolder, target)
        val from = viewHolder.adapterPosition
        val to = target.adapterPosition
        // A holder being laid out or removed has no position, so the move is refused.
        if (from == RecyclerView.NO_POSITION || to == RecyclerView.NO_POSITION) return false
        // Removing and then inserting shifts the rows in between. [A, B, C] moved from 0 to 2
        // gives [B, C, A].
        adapter.getItems().add(to, adapter.getItems().removeAt(from))
        adapter.notifyItemMoved(from, to)
        return true
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        adapter.touchCallback?.onSwiped(viewHolder, direction)
    }

    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        // super runs first, so the helper's own selection handling is done before the callback
        // hears of it.
        super.onSelectedChanged(viewHolder, actionState)
        adapter.touchCallback?.onSelectedChanged(viewHolder, actionState)
    }
}
