package extensions

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Scrolls the list so the row at [position] is at the top.
 */
fun scrollToItem(recyclerView: RecyclerView?, position: Int) {
    val layoutManager = recyclerView?.layoutManager
    if (layoutManager is LinearLayoutManager) {
        layoutManager.scrollToPositionWithOffset(position, 0)
    } else {
        recyclerView?.scrollToPosition(position)
    }
}
