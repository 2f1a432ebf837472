/*
 * Binds a PlaceholderData item into an inflated data-binding layout for one RecyclerView row.
 * create inflates the layout without attaching it, because RecyclerView adds row views itself. The
 * constructor records the parent and context, and registers a CustomMultiItemAdapter when the
 * RecyclerView holds one. bind casts the item and calls bindPlaceholder, which hands both the item
 * and this holder to the binding.
 */
package app.viewholder

import adapter.CustomMultiItemAdapter
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import base.BaseViewHolder
import binding.PlaceholderBinding
import logging.Logger
import model.PlaceholderData

class PlaceholderViewHolder(
    parent:ViewGroup,
    view: View,
    binding: ViewDataBinding
): BaseViewHolder(view), View.OnClickListener{
    var binding: PlaceholderBinding = binding as PlaceholderBinding

    init {
        attachParent(parent)
        attachContext(parent.context)

        // Only a CustomMultiItemAdapter is registered; with any other adapter, setAdapter is never
        // called.
        if ((recyclerParent as RecyclerView).adapter is CustomMultiItemAdapter) {
            val adapter = (recyclerParent as RecyclerView).adapter as CustomMultiItemAdapter
            setAdapter(adapter)
        } else {
            (recyclerParent as RecyclerView).adapter
        }

        setupViews()
        setupListeners()
    }

    override fun bind(o:Any?) {
        // An item that is not PlaceholderData throws ClassCastException; null passes through as a
        // null item.
        bindPlaceholder(o as PlaceholderData?)
    }

    private fun setupViews() {

    }

    private fun setupListeners() {

    }

    fun bindPlaceholder(p: PlaceholderData?) {
        binding.setVariable(3, p)
        binding.setVariable(5, this)
        // executePendingBindings applies both variables immediately instead of on the next frame,
        // so the row reflects this item as soon as the bind returns.
        binding.executePendingBindings()

        val logo: String? = null
        Logger.log(logo)
        if (!TextUtils.isEmpty(logo)) {
            logo == "0"
        }
    }

    fun onPlaceholderClick(view: View) {
    }

    companion object {
        fun create(parent: ViewGroup): PlaceholderViewHolder {
            val layoutBinding: ViewDataBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context), 2131558551, parent, false)
            val view = layoutBinding.root
            return PlaceholderViewHolder(parent, view, layoutBinding)
        }
    }

    override fun onClick(v: View) {

    }
}
