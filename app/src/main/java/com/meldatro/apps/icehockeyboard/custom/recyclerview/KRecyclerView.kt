package com.meldatro.apps.icehockeyboard.custom.recyclerview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.util.AttributeSet
import android.util.TypedValue
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import observer.EmptyViewObserver
import model.RecyclerEmptyData

class KRecyclerView : RecyclerView {


    var recyclerEmptyData: RecyclerEmptyData? = null
    private val adapterObserver: AdapterDataObserver = EmptyViewObserver(this)

    private var isViewPager = false


    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(context)
    }


    override fun setAdapter(adapter: Adapter<*>?) {

        // The observer is registered only while the adapter has no observers yet; a null
        // adapter skips registration and goes straight to super.
        if (adapter?.hasObservers() == false) {
            adapter?.registerAdapterDataObserver(adapterObserver)
        }
        super.setAdapter(adapter)
    }

    /** Removes the scroll listeners and item decorations an earlier setup added. */
    fun reset() {
        clearOnScrollListeners()
        while (itemDecorationCount > 0) removeItemDecorationAt(0)
    }

    /** With no rows, shows recyclerEmptyData's message in the middle (EmptyViewObserver redraws on changes). */
    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        val emptyData = recyclerEmptyData ?: return
        if ((adapter?.itemCount ?: 0) > 0) return
        val paint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
            textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16f, resources.displayMetrics)
            color = if (emptyData.colorRes != 0) ContextCompat.getColor(context, emptyData.colorRes) else Color.GRAY
        }
        // Wrapped within the view's width less a 16dp margin each side, each line centred.
        val margin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16f, resources.displayMetrics)
        @Suppress("DEPRECATION")
        val text = StaticLayout(emptyData.message, paint, (width - 2 * margin).toInt().coerceAtLeast(0),
            Layout.Alignment.ALIGN_CENTER, 1f, 0f, false)
        canvas.save()
        canvas.translate(margin, (height - text.height) / 2f)
        text.draw(canvas)
        canvas.restore()
    }

    fun setIsViewPager(bIsViewPager: Boolean) {
        isViewPager = bIsViewPager
    }

    fun initView(context: Context) {

        // With splitting off, a second finger's events go to the same child as the first touch
        // instead of starting a touch on another item.
        this.setMotionEventSplittingEnabled(false)

    }

}
