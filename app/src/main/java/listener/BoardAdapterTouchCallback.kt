/*
 * ItemTouchHelperCallback calls these with the arguments it receives. Its onMove does not use the
 * returned Boolean, because it moves the row itself.
 */
package listener

import androidx.recyclerview.widget.RecyclerView

/** Row gestures of the board list, forwarded by ItemTouchHelperCallback. */
interface BoardAdapterTouchCallback {
    fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int)

    fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean

    fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int)
}
