/*
 * startDrag only forwards to onStartDrag, so implementers supply onStartDrag and callers may use
 * either method.
 */
package listener

import base.BaseViewHolder

/** Starts dragging a row (the screen hands it to its ItemTouchHelper). */
interface BoardAdapterDragListener {
    fun onStartDrag(viewHolder: BaseViewHolder)

    fun startDrag(viewHolder: BaseViewHolder) = onStartDrag(viewHolder)
}
