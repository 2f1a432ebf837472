/*
 * Shows the rows of a RecyclerView from one private mutable list, which it reaches only through
 * getItems(), so a subclass can override that method to supply another list. Binding looks up the
 * item at the row's position and passes it to the holder's bind(). Holders come from the
 * constructor's factory. updateItem changes the list but leaves the change notification to the
 * caller.
 */
package adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import base.BaseViewHolder
import listener.BoardAdapterDragListener

/**
 * Rows of any kind over one list of items; each holder shows its item in bind(). Holders come
 * from createHolder unless a subclass overrides onCreateViewHolder.
 */
open class CustomMultiItemAdapter(
    private val createHolder: ((parent: ViewGroup, viewType: Int) -> BaseViewHolder)? = null
) : RecyclerView.Adapter<BaseViewHolder>() {

    private val items: MutableList<Any?> = ArrayList()

    /** Starts a row drag; set by the screen (BoardAdapter.setOnStartDragListener). */
    var dragHelper: BoardAdapterDragListener? = null

    open fun getItems(): MutableList<Any?> = items

    /**
     * createHolder must be non-null unless a subclass overrides this method; with no factory, the
     * !! throws a NullPointerException on the first row.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder =
        createHolder!!(parent, viewType)

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        holder.bind(getItems()[position])
    }

    override fun getItemCount(): Int = getItems().size

    /** Action 0 removes the holder's row from the list; the caller notifies the change. */
    fun updateItem(holder: BaseViewHolder, action: Int) {
        val position = holder.adapterPosition
        // The range check skips a holder that has no position (NO_POSITION is -1) or whose
        // position is past the end of the list.
        if (action == 0 && position in getItems().indices) {
            getItems().removeAt(position)
        }
    }
}
