/*
 * Shows one language row in a RecyclerView list that allows a single selection. The constructor
 * loads the label arrays from resources once, and bindLanguage indexes them by adapterPosition to
 * fill the two text views. The selected row is tracked by the SelectionCallback, not by the
 * holder. Each bind compares the callback's selectedPosition with this row's position to show or
 * hide the marker. onSelectionClick moves the selection and asks the adapter to redraw the
 * previously selected row.
 */
package app.viewholder

import adapter.CustomMultiItemAdapter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import base.BaseViewHolder
import binding.SpinnerBinding
import callback.SelectionCallback
import com.meldatro.apps.icehockeyboard.data.LanguageData

class SpinnerViewHolder(
    parent: ViewGroup,
    view: View,
    binding: ViewDataBinding,
    selectionListener: SelectionCallback?
) : BaseViewHolder(view), View.OnClickListener {
    var binding: SpinnerBinding = binding as SpinnerBinding
    var language: LanguageData? = null
    var primaryLabels: Array<String>? = null
    var secondaryLabels: Array<String>? = null
    var spinnerAdapter: ArrayAdapter<*>? = null
    var selectionListener: SelectionCallback? = null

    init {
        attachParent(parent)
        attachContext(parent.context)

        // The adapter cast has no type check, so a RecyclerView without a CustomMultiItemAdapter
        // makes construction throw ClassCastException.
        val adapter: Any? = (recyclerParent as RecyclerView).adapter
        setAdapter(adapter as CustomMultiItemAdapter)

        this.selectionListener = selectionListener
        loadSpinnerData()
        setupListeners()
    }

    private fun setupListeners() {
    }

    private fun loadSpinnerData() {
        spinnerAdapter = ArrayAdapter.createFromResource(
            context!!,
            2130903042, android.R.layout.simple_spinner_item)
        // Both arrays are loaded once per holder and reused on every bind. With three entries
        // each, for example, row 2 shows the third primary label and the third secondary label.
        primaryLabels = context?.resources?.getStringArray(2130903040)
        secondaryLabels = context?.resources?.getStringArray(2130903041)
    }

    override fun bind(o: Any?) {
        val data = o as LanguageData?
        bindLanguage(data)
    }

    fun bindLanguage(l: LanguageData?) {
        language = l

        binding.setVariable(3, l)
        binding.setVariable(5, this)
        binding.executePendingBindings()

        // When adapterPosition is 0, the secondary text is hidden.
        if (adapterPosition == 0) {
            binding.secondaryText.visibility = View.GONE
        } else {
            binding.secondaryText.visibility = View.VISIBLE
        }

        // adapterPosition must index within both label arrays; only a missing array falls back to an empty
        // string.
        binding.primaryText.text = if (primaryLabels?.get(adapterPosition) != null) primaryLabels?.get(adapterPosition) else ""
        binding.secondaryText.text = if (secondaryLabels?.get(adapterPosition) != null) secondaryLabels?.get(
            adapterPosition
        ) else ""

        if (selectionListener != null) {
            val position = selectionListener?.selectedPosition
            // The marker shows only when the callback's selected value equals adapterPosition; no callback or
            // no value hides it.
            if (position?.value != null && position.value == adapterPosition) binding.selectedView.visibility =
                View.VISIBLE else binding.selectedView.visibility = View.GONE
        } else {
            binding.selectedView.visibility = View.GONE
        }
    }

    fun onSelectionClick(view: View) {
        // The old position is read before select changes it; reading it afterwards would return
        // this row's own position, so the old marker would never be cleared. A null selected value
        // makes the !! throw.
        val previousPosition: Int = selectionListener?.selectedPosition?.value!!
        selectionListener?.select(adapterPosition)
        binding.selectedView.visibility = View.VISIBLE
        // When the adapter rebinds the old row, bindLanguage there hides its marker because the
        // callback's value no longer matches it. For example, moving the selection from 1 to 4
        // hides row 1's marker, while row 4 has already shown its own marker directly above.
        recyclerAdapter?.notifyItemChanged(previousPosition)
    }

    companion object {
        fun create(parent: ViewGroup, h: SelectionCallback?): SpinnerViewHolder {
            val layoutBinding: ViewDataBinding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.context), 2131558550, parent, false)
            val view: View = layoutBinding.root
            return SpinnerViewHolder(parent, view, layoutBinding, h)
        }
    }

    override fun onClick(v: View) {

    }
}
