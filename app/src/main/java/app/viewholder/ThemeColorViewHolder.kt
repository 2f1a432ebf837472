/*
 * Shows one theme as a pair of team colour blocks in a RecyclerView row and reports taps through a
 * SelectionCallback. bindThemeColor stores the item and hands the callback, the item and the
 * holder to the binding. It then paints each team's block with its parsed colour and picks black
 * or white text for contrast. onThemeClick later passes the stored item to the callback, so it
 * relies on an earlier bind.
 */
package app.viewholder

import adapter.CustomMultiItemAdapter
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import base.BaseViewHolder
import binding.ThemeColorBinding
import callback.SelectionCallback
import com.meldatro.apps.icehockeyboard.data.ThemeColorData
import common.utils.Utils

class ThemeColorViewHolder(
    parent:ViewGroup,
    view: View,
    binding: ViewDataBinding,
    callback: SelectionCallback?
) : BaseViewHolder(view), View.OnClickListener {
    var binding: ThemeColorBinding = binding as ThemeColorBinding
    var themeColor: ThemeColorData? = null
    var callback: SelectionCallback? = null

    init {
        attachParent(parent)
        attachContext(parent.context)

        val adapter: Any? = (recyclerParent as RecyclerView).adapter
        // This cast is unchecked: the RecyclerView must already hold a CustomMultiItemAdapter, or
        // construction throws.
        setAdapter(adapter as CustomMultiItemAdapter)

        this.callback = callback

        setupViews()
        setupListeners()
    }

    override fun bind(o: Any?) {
        bindThemeColor(o as ThemeColorData?)
    }

    private fun setupViews() {

    }

    private fun setupListeners() {

    }

    fun bindThemeColor(t: ThemeColorData?) {
        themeColor = t
        binding.setVariable(6, callback)
        binding.setVariable(3, t)
        binding.setVariable(5, this)
        binding.executePendingBindings()

        // teamAColor must be a string that Color.parseColor accepts; "#1E88E5", for example,
        // becomes the opaque int 0xFF1E88E5, while an unparsable string throws
        // IllegalArgumentException.
        val teamAColor: Int = Color.parseColor(t?.teamAColor)

        binding.teamALayout.setBackgroundColor(teamAColor)

        // White text on a dark team colour, black text otherwise
        val textColorSelector: Int =
            if (Utils.isDarkColor(teamAColor)) android.R.color.white else android.R.color.black
        // ContextCompat resolves the colour resource id into an actual colour value, which is what
        // setTextColor needs rather than the id.
        val textColor: Int = ContextCompat.getColor(context!!, textColorSelector)
        binding.teamAFirstText.setTextColor(textColor)
        binding.teamASecondText.setTextColor(textColor)

        val teamBColor: Int = Color.parseColor(t?.teamBColor)

        binding.teamBLayout.setBackgroundColor(teamBColor)

        // This applies the same contrast rule as team A, written with the test negated.
        val textAwaySelector: Int =
            if (!Utils.isDarkColor(teamBColor)) android.R.color.black else android.R.color.white
        val textAwayColor: Int =
            ContextCompat.getColor(context!!, textAwaySelector)
        binding.teamBFirstText.setTextColor(textAwayColor)
        binding.teamBSecondText.setTextColor(textAwayColor)
    }

    fun onThemeClick(view: View) {
        if (callback != null) {
            // themeColor is set only by bindThemeColor, so a tap before any bind, or after binding
            // null, makes the !! throw.
            callback!!.onThemeSelected(themeColor!!)
        }
    }

    companion object {
        fun create(parent: ViewGroup,callback: SelectionCallback?): ThemeColorViewHolder {
            val layoutBinding: ViewDataBinding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.context), 2131558553, parent, false)
            val view: View = layoutBinding.root
            return ThemeColorViewHolder(parent, view, layoutBinding, callback)
        }
    }

    override fun onClick(v: View) {

    }
}
