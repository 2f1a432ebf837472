/*
 * Feeds the list of saved boards to a RecyclerView through CustomMultiItemAdapter, making every
 * row with BoardViewHolder.create and the shared MainViewModel, whatever its view type. A touch
 * callback is kept in touchCallback and a drag listener in the base class's dragHelper.
 */
package board

import adapter.CustomMultiItemAdapter
import android.view.ViewGroup
import base.BaseViewHolder
import com.bumptech.glide.RequestManager
import com.meldatro.apps.icehockeyboard.ui.viewholder.BoardViewHolder
import listener.BoardAdapterDragListener
import listener.BoardAdapterTouchCallback
import viewmodel.MainViewModel

/** The saved boards, one BoardViewHolder each. */
class BoardAdapter(private val viewModel: MainViewModel, requestManager: RequestManager) :
    CustomMultiItemAdapter() {

    var touchCallback: BoardAdapterTouchCallback? = null
        private set

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder =
        BoardViewHolder.create(parent, viewModel)

    fun setTouchCallback(callback: BoardAdapterTouchCallback?) {
        touchCallback = callback
    }

    fun setOnStartDragListener(listener: BoardAdapterDragListener?) {
        dragHelper = listener
    }

    fun setHasChanged(changed: Boolean) {}
}
