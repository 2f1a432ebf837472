/*
 * Custom arrow widget that inflates its scroll_arrow layout into itself and styles it from XML
 * attributes. A background drawable, a tint for the arrow and a direction are read once at
 * construction; direction 1 turns the arrow 180 degrees. Callers reach the inner views through
 * getBinding and show or hide the whole arrow with setVisibleArrow.
 */
package com.meldatro.apps.icehockeyboard.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import binding.ScrollArrowBinding
import com.meldatro.apps.icehockeyboard.R
import util.StringUtils

class ScrollArrowView(context: Context, attrs: AttributeSet?) : RelativeLayout(context, attrs) {

    private var binding: ScrollArrowBinding? = null
    private var direction = 0

    init {
        initView(context, attrs)
    }

    /**
     * Styled attributes are read only when attrs is present; otherwise the layout's own defaults
     * stay. recycle runs in finally, so the TypedArray is released even if a lookup throws.
     */
    fun initView(context: Context, attrs: AttributeSet?) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.scroll_arrow, this, true)
        if (!StringUtils.isEmpty(attrs)) {
            context.obtainStyledAttributes(attrs, R.styleable.ScrollArrowView).apply {
                try {
                    val backgroundResId = getResourceId(R.styleable.ScrollArrowView_arrowBackground, R.drawable.bg_scroll_arrow)
                    binding?.container?.setBackgroundResource(backgroundResId)

                    // Defaults to transparent when no tint is set.
                    val tintColorResId = getResourceId(R.styleable.ScrollArrowView_arrowTint, android.R.color.transparent)
                    binding?.arrow?.let {
                        ViewCompat.setBackgroundTintList(it, ContextCompat.getColorStateList(context, tintColorResId))
                    }

                    direction = getInt(R.styleable.ScrollArrowView_arrowDirection, 0)
                    when(direction) {
                        1 -> {
                            binding?.arrow?.rotation = 180f
                        }
                    }

                } finally {
                    recycle()
                }
            }
        }
        setupListeners()
        refreshState()
    }

    fun setupListeners() {

    }

    fun refreshState() {
    }

    fun getBinding(): ScrollArrowBinding? {
        return binding
    }

    /**
     * Expects View.VISIBLE, INVISIBLE or GONE. It changes the inner container, not this view
     * itself.
     */
    fun setVisibleArrow(visible: Int) {
        binding?.container?.visibility = visible
    }

}
