/*
 * Binds a RecyclerEmptyData item into an inflated data-binding layout for one RecyclerView row.
 * The companion create inflates the layout and passes it to the constructor. The constructor
 * records the parent and context, and registers the RecyclerView's adapter when it is a
 * CustomMultiItemAdapter. bind casts the item and calls bindItem, which pushes the data into the
 * binding and then shows or hides the logo view.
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
import binding.MultiItemBinding
import model.RecyclerEmptyData

class MultiItemViewHolder(
    parent:ViewGroup,
    view: View,
    binding: ViewDataBinding
): BaseViewHolder(view), View.OnClickListener{
    var binding: MultiItemBinding = binding as MultiItemBinding

    init {
        attachParent(parent)
        attachContext(parent.context)

        // recyclerParent must be a RecyclerView or this cast throws. An adapter of any other type
        // is read here but is never registered with setAdapter.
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
        val data = o as RecyclerEmptyData?
        bindItem(data)
    }

    private fun setupViews() {

    }

    private fun setupListeners() {

    }

    fun bindItem(data: RecyclerEmptyData?) {
        binding.setVariable(3, data)
        // executePendingBindings applies the new variable now rather than on the next frame, so
        // the row shows this item's data as soon as bindItem returns.
        binding.executePendingBindings()

        // A null item, or a null or empty logo, hides the logo view; any non-empty logo, for
        // example "x", shows it.
        if (TextUtils.isEmpty(data?.logo)) {
            binding.logoView.visibility=View.GONE
        } else {
            binding.logoView.visibility=View.VISIBLE
        }
    }

    companion object {
        fun create(parent: ViewGroup): MultiItemViewHolder {
            val layoutBinding: ViewDataBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context), 2131558549, parent, false)
            val view = layoutBinding.root
            return MultiItemViewHolder(parent, view, layoutBinding)
        }
    }

    override fun onClick(v: View) {

    }
}
