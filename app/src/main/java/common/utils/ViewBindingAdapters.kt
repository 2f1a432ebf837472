/*
 * Static helpers that data binding calls to wire views: a scroll-to-top arrow tied to a list's
 * first visible row, and a text setter that tolerates a null view. The arrow follows the list
 * through a scroll listener and scrolls it back through scrollToItem.
 */
package common.utils

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.meldatro.apps.icehockeyboard.view.ScrollArrowView
import extensions.scrollToItem

/**
 * Binding adapters the binding Impls call.
 */
object ViewBindingAdapters {

    /** The arrow shows only while the first row is scrolled out of view; a click scrolls to the top. */
    @JvmStatic
    fun bindScrollArrow(arrow: ScrollArrowView?, recyclerView: RecyclerView?) {
        if (arrow == null || recyclerView == null) return
        // The arrow starts hidden because onScrolled has not run yet, and it stays hidden until
        // the list scrolls.
        arrow.setVisibleArrow(View.GONE)
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(rv: RecyclerView, dx: Int, dy: Int) {
                val first = (rv.layoutManager as? LinearLayoutManager)?.findFirstVisibleItemPosition()
                    ?: RecyclerView.NO_POSITION
                // NO_POSITION comes from an empty list or from a layout manager that is not
                // linear, and leaves the arrow as it was.
                if (first == RecyclerView.NO_POSITION) return
                arrow.setVisibleArrow(if (first == 0) View.GONE else View.VISIBLE)
            }
        })
        // Row 0 is placed at the top with offset 0.
        arrow.setOnClickListener { scrollToItem(recyclerView, 0) }
    }

    @JvmStatic
    fun setDisplayText(view: TextView?, text: String?) {
        // A null view does nothing, and null text clears the view.
        view?.text = text
    }
}
