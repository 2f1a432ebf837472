package com.meldatro.apps.icehockeyboard.custom.recyclerview

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import observer.EmptyViewObserver
import emptydata.RecyclerEmptyData

class KRecyclerView : RecyclerView {


    var recyclerEmptyData: RecyclerEmptyData? = null
    private val adapterObserver: AdapterDataObserver = EmptyViewObserver(this)

    private var isViewPager = false


    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(context)
    }


    override fun setAdapter(adapter: Adapter<*>?) {

        // The observer is registered only when this check on the adapter returns false; a null
        // adapter skips registration and goes straight to super.
        if (adapter?.m() == false) {
            adapter?.C(adapterObserver)
        }
        super.setAdapter(adapter)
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
