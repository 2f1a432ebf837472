package extensions

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Scrolls the list so the row at [position] is at the top.
 */
fun scrollToItem(recyclerView: RecyclerView?, position: Int) {
    (recyclerView?.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(position, 0)
}
