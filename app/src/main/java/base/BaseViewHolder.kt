/*
 * Serves as the base for RecyclerView holders; subclasses override bind(o) to show one item. It
 * carries optional links to the parent view group, a context and the owning adapter, each set from
 * outside and each exposed again through a read-only alias.
 */
package base

import adapter.CustomMultiItemAdapter
import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/** A row of a CustomMultiItemAdapter; bind(o) shows one item. */
open class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    var parentView: ViewGroup? = null
    val recyclerParent: ViewGroup? get() = parentView
    var context: Context? = null
    var customAdapter: CustomMultiItemAdapter? = null
    val recyclerAdapter: CustomMultiItemAdapter? get() = customAdapter

    fun attachParent(parent: ViewGroup?) {
        parentView = parent
    }

    fun attachContext(context: Context?) {
        this.context = context
    }

    fun setAdapter(adapter: CustomMultiItemAdapter?) {
        customAdapter = adapter
    }

    open fun bind(o: Any?) {}
}
