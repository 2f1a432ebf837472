/*
 * Only full changes, inserts and removals ask for a redraw. Item range changes and moves use
 * AdapterDataObserver's defaults, which do nothing.
 */
package observer

import androidx.recyclerview.widget.RecyclerView
import com.meldatro.apps.icehockeyboard.custom.recyclerview.KRecyclerView

/** Redraws the list when its adapter's rows change, so its empty text shows or goes. */
class EmptyViewObserver(private val recyclerView: KRecyclerView) : RecyclerView.AdapterDataObserver() {

    override fun onChanged() {
        // This only asks for a redraw, and the list draws its empty state on that pass.
        recyclerView.invalidate()
    }

    override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
        onChanged()
    }

    override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
        onChanged()
    }
}
