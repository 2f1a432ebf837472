package decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Spacing between the rows (and columns) of a list; also imported as ListItemDecoration.
 */
class SpacingItemDecoration(
    private val orientation: Int = RecyclerView.VERTICAL,
    private val spacingInPx: Float = 0f,
    private val spanCount: Int = 1
) : RecyclerView.ItemDecoration() {

    /** Space around the whole list: the list's padding, with the rows scrolling through it. */
    fun setMargins(recyclerView: RecyclerView, left: Float, top: Float, right: Float, bottom: Float) {
        recyclerView.setPadding(left.toInt(), top.toInt(), right.toInt(), bottom.toInt())
        recyclerView.clipToPadding = false
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val spacing = spacingInPx.toInt()
        val column = position % spanCount
        val across = column * spacing / spanCount
        val acrossEnd = spacing - (column + 1) * spacing / spanCount
        val along = if (position >= spanCount) spacing else 0
        if (orientation == RecyclerView.VERTICAL) {
            outRect.set(across, along, acrossEnd, 0)
        } else {
            outRect.set(along, across, 0, acrossEnd)
        }
    }
}
