/*
 * Adds a gap above each row after the first spanCount rows, and can pad the whole list. The
 * orientation passed in plays no part in the offsets.
 */
package decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Spacing between the rows of a vertical one-column list.
 */
class SpacingItemDecoration(
    orientation: Int = RecyclerView.VERTICAL,
    private val spacingInPx: Float = 0f,
    private val spanCount: Int = 1
) : RecyclerView.ItemDecoration() {

    /** Space around the whole list: the list's padding, with the rows scrolling through it. */
    fun setMargins(recyclerView: RecyclerView, left: Float, top: Float, right: Float, bottom: Float) {
        recyclerView.setPadding(left.toInt(), top.toInt(), right.toInt(), bottom.toInt())
        // This lets rows draw into the padding while scrolling instead of being cut off at its
        // edge.
        recyclerView.clipToPadding = false
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // A row being removed has no adapter position and gets no offset.
        if (position == RecyclerView.NO_POSITION) return
        // Only the top edge gets space. With spanCount 1 and spacingInPx 8.6, row 0 gets 0 and
        // every later row gets 8 px, because toInt truncates.
        outRect.set(0, if (position >= spanCount) spacingInPx.toInt() else 0, 0, 0)
    }
}
