/*
 * Shows one saved board as a list row: its bold name, its created and updated times, and a
 * read-only preview built from the item's stored JSON. create() inflates the row layout and passes
 * the binding to the constructor, which takes the context and the multi-item adapter from the
 * parent RecyclerView. bind() first resets and locks the preview views, parses the JSON on the IO
 * dispatcher, applies the result on the main thread, and then posts a redraw that uses the shared
 * AppState.previewScale. Edit and detail clicks reach BoardListFragment only when it is the
 * current fragment of MainActivity, and delete asks for confirmation before it removes the row in
 * the background. A long press on the edit button starts a drag through the adapter.
 */
package com.meldatro.apps.icehockeyboard.ui.viewholder

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.SizeF
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import binding.BoardItemBinding
import model.BoardInfo
import base.BaseViewHolder
import com.afollestad.materialdialogs.MaterialDialog
import com.meldatro.apps.icehockeyboard.R
import com.meldatro.apps.icehockeyboard.data.BoardInfoData
import com.meldatro.apps.icehockeyboard.room.database.DatabaseManager
import com.meldatro.apps.icehockeyboard.ui.main.main.BoardListFragment
import com.meldatro.apps.icehockeyboard.ui.main.main.MainActivity
import com.fasterxml.jackson.core.type.TypeReference
import common.utils.JsonHelper
import common.utils.TextFormatter
import listener.BoardCallback
import androidx.core.content.ContextCompat
import common.utils.Utils
import util.StringUtils
import adapter.CustomMultiItemAdapter
import logging.Logger
import app.AppState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The binding and the callback are fixed once the holder is built, while item and boardInfo are
 * replaced on every bind.
 */
class BoardViewHolder : BaseViewHolder, View.OnClickListener, View.OnLongClickListener {

    private lateinit var binding: BoardItemBinding
    private var callback: BoardCallback? = null
    /**
     * The last item passed to bind. The background parse compares its item against this reference
     * to drop results that are out of date.
     */
    private var item: BoardInfo? = null
    /**
     * Stays null until a parse finishes, and also stays null when the JSON could not be read.
     * refreshBoard dereferences its path lists with !!.
     */
    private var boardInfo: BoardInfoData? = null

    /**
     * The parent must be a RecyclerView whose adapter is a CustomMultiItemAdapter, and the binding
     * must be a BoardItemBinding, or the casts throw ClassCastException.
     */
    constructor(parent: ViewGroup, view: View, binding: ViewDataBinding, callback: BoardCallback?) : super(view) {
        this.binding = binding as BoardItemBinding
        this.callback = callback

        this.parentView = parent
        this.context = parent.context
        this.customAdapter = (parent as RecyclerView).adapter as CustomMultiItemAdapter

        initViews()

        setupLongClick()
    }

    companion object {

        fun create(parent: ViewGroup, callback: BoardCallback?): BoardViewHolder {

            // attachToRoot is false because the RecyclerView attaches the row itself.
            val binding: ViewDataBinding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.board_item,
                parent,
                false
            )

            return BoardViewHolder(parent, binding.root, binding, callback)
        }

        /**
         * These helpers read and write a holder's private fields from inside the coroutine lambdas
         * in bind.
         */
        private fun getBinding(holder: BoardViewHolder): BoardItemBinding {
            return holder.binding
        }

        /**
         * Invalidates the board and touch views, copies the shared preview scale into drawView,
         * and passes it the three path lists. It throws NullPointerException if boardInfo or any
         * of those lists is null.
         */
        private fun refreshBoard(holder: BoardViewHolder) {
            holder.binding.boardView.invalidate()
            holder.binding.touchView.invalidate()

            holder.binding.drawView.apply {
                this.sizeWidthRate = AppState.previewScale.width
                this.sizeHeightRate = AppState.previewScale.height
                this.l(
                    getBoardInfo(holder)?.paths!!,
                    getBoardInfo(holder)?.lastPaths!!,
                    getBoardInfo(holder)?.undonePaths!!
                )
            }
        }

        private fun getItem(holder: BoardViewHolder): BoardInfo? {
            return holder.item
        }

        private fun getBoardInfo(holder: BoardViewHolder): BoardInfoData? {
            return holder.boardInfo
        }

        private fun setBoardInfo(holder: BoardViewHolder, boardInfo: BoardInfoData?) {
            holder.boardInfo = boardInfo
        }
    }

    fun initViews() {}

    override fun bind(data: Any?) {
        // Throws ClassCastException if data is neither a BoardInfo nor null.
        this.bind(data as BoardInfo?)
    }

    fun bind(item: BoardInfo?) {
        this.item = item

        // Sets three layout variables by their generated ids. executePendingBindings applies them
        // at once instead of on the next frame.
        binding.setVariable(6, callback)
        binding.setVariable(3, item)
        binding.setVariable(5, this)

        binding.executePendingBindings()

        // The edit button is shown only for an item that is not null and is editable.
        if (item != null && item.editable) {
            binding.editButton.visibility = View.VISIBLE
        } else {
            binding.editButton.visibility = View.GONE
        }

        // A null or empty name shows "-". For example, the name Drill A becomes <b>Drill A</b> and
        // is rendered in bold.
        val displayName = if (StringUtils.isNullOrEmpty(item?.name)) "-" else item?.name!!
        val title = StringBuffer().apply {
            append("<b>")
            append(displayName)
            append("</b>")
        }.toString()
        binding.titleText.text = TextFormatter.Helper.toHtml(title)
        // Both timestamps use the same format string resource.
        binding.createdText.text = TextFormatter.Helper.formatDate(item?.createdAt, context?.getString(R.string.date_time_format_text))
        binding.updatedText.text = TextFormatter.Helper.formatDate(item?.time, context?.getString(R.string.date_time_format_text))

        // Before parsing, every preview view is locked and put in view mode, and the player and
        // equipment lists are emptied. This way a recycled holder does not keep the previous board
        // on screen.
        binding.drawView.apply {
            this.lock = true
        }
        binding.touchView.apply {
            this.lock = true
            setViewMode(true)
        }
        binding.boardView.viewMode = true

        binding.boardBackground.setBackgroundResource(android.R.color.transparent)
        binding.boardView.boardBackgroundColor = ContextCompat.getColor(context!!, android.R.color.transparent)
        binding.boardView.groundStyleType = 4

        binding.drawView.j()
        binding.touchView.playerList.clear()
        binding.touchView.equipmentList.clear()

        // The try covers only the code up to launch. Anything thrown inside the coroutine body is
        // outside this catch.
        try {

            binding.loadingView.visibility = View.VISIBLE

            // Each bind starts a coroutine on a new scope that is not tied to the holder. Earlier
            // launches are not cancelled, and their late results are skipped by the identity check
            // below.
            CoroutineScope(Dispatchers.IO).launch {

                // If JsonHelper.getInstance() returns null, parsed is null as well.
                val parsed = JsonHelper.getInstance()?.fromJson(item?.json, object: TypeReference<BoardInfoData>(){})

                withContext(Dispatchers.Main) {
                    // A recycled holder bound to another item since then shows that item instead.
                    if (getItem(this@BoardViewHolder) !== item) return@withContext
                    // The result is stored even when it is null.
                    setBoardInfo(this@BoardViewHolder, parsed)

                    // fromJson gives null for missing or unreadable JSON: the row keeps its blank
                    // preview.
                    getBinding(this@BoardViewHolder).loadingView.visibility = View.GONE
                    // Everything below runs only for a board that parsed successfully.
                    getBoardInfo(this@BoardViewHolder)?.let {

                        // The same background colour is copied to the container, the board view
                        // and the touch view.
                        getBinding(this@BoardViewHolder).boardBackground.setBackgroundColor(it.boardBgColor)
                        getBinding(this@BoardViewHolder).boardView.apply {
                            this.viewMode = true
                            this.hockeyType = it.hockeyType
                            this.groundStyleType = it.groundStyleType
                            this.boardBackgroundColor = it.boardBgColor
                        }
                        getBinding(this@BoardViewHolder).touchView.apply {
                            this.boardBackgroundColor = it.boardBgColor
                            this.viewPlayerViewType = it.playerViewType
                            this.viewIsPlayerName = it.visiblePlayerName
                            this.playerSize = it.playerSize
                            // These replace the lists that were emptied earlier in bind.
                            this.setPlayerList(it.playerList)
                            this.setEquipmentList(it.equipmentList)
                        }

                        // AppState.previewScale is shared by all holders and is copied from this
                        // drawView only while its width equals 1f, so the first holder to reach
                        // here sets it and later holders reuse it.
                        if (AppState.previewScale.width == 1f) {
                            AppState.previewScale = SizeF(
                                getBinding(this@BoardViewHolder).drawView.sizeWidthRate,
                                getBinding(this@BoardViewHolder).drawView.sizeHeightRate
                            )
                        }

                        // Posted rather than called directly, so refreshBoard runs after this
                        // whole block has finished.
                        Handler(Looper.getMainLooper()).postDelayed({ refreshBoard(this@BoardViewHolder) }, 0)

                        // This logs the holder's boardInfo field, which is the same object as it.
                        Logger.log("mBoardInfoData : $boardInfo")
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }


    }

    /**
     * Only the edit button gets a long-click listener. No view registers this holder for plain
     * clicks.
     */
    fun setupLongClick() {
        binding.editButton.setOnLongClickListener(this)
    }

    /**
     * Left empty, because no view is registered for this holder's plain clicks.
     */
    override fun onClick(v: View) {
    }

    /**
     * A long press on the edit button starts a drag of this row. Both paths return false, so the
     * event is not reported as consumed.
     */
    override fun onLongClick(view: View?): Boolean {
        if (view == binding.editButton) {
            customAdapter?.dragHelper?.startDrag(this)
            return false
        }
        return false
    }

    /**
     * Does nothing unless the top activity is MainActivity with BoardListFragment as its current
     * fragment. It passes the bound item, which may be null.
     */
    fun onEditClick(view: View) {
        when (val topActivity = AppState.topActivity) {
            is MainActivity -> {
                when (topActivity.currentFragment) {
                    is BoardListFragment -> {
                        Logger.log("BoardListFragment")
                        (topActivity.currentFragment as BoardListFragment).openBoardInfoForEdit(item)
                    }
                }
            }
        }
    }

    /**
     * Follows the same routing as onEditClick, but opens the board for viewing.
     */
    fun onDetailClick(view: View) {

        when (val topActivity = AppState.topActivity) {
            is MainActivity -> {
                when (topActivity.currentFragment) {
                    is BoardListFragment -> {
                        Logger.log("BoardListFragment")
                        (topActivity.currentFragment as BoardListFragment).openBoardInfo(item)
                    }
                }
            }
        }
    }


    /**
     * Without a context no dialog is shown. Choosing OK deletes the bound item on the IO
     * dispatcher, and getItem(...)!! throws there if nothing has been bound.
     */
    fun onDeleteClick(view: View) {
        val context: Context? = this.context
        if (context != null) {
            val dialog = MaterialDialog(context).apply {
                message(R.string.delete)
                // Back or an outside tap closes the dialog without deleting anything.
                cancelable(true)
                positiveButton(android.R.string.ok) {
                    CoroutineScope(Dispatchers.IO).launch {
                        DatabaseManager.getDatabase(this@BoardViewHolder.context)?.boardDao()?.delete(getItem(this@BoardViewHolder)!!)
                        withContext(Dispatchers.Main) {//백그라운드에서 아이템을 삭제하고 메인쓰레드로 전환해서 업데이트
                            // After the delete, the adapter is updated and fully redrawn, and then
                            // the list fragment reloads its data.
                            customAdapter?.updateItem(this@BoardViewHolder, 0)
                            customAdapter?.notifyDataSetChanged()

                            when (val topActivity = AppState.topActivity) {
                                is MainActivity -> {
                                    when (topActivity.currentFragment) {
                                        is BoardListFragment -> {
                                            (topActivity.currentFragment as BoardListFragment).reloadList()
                                        }
                                    }
                                }
                            }
                        }
                    }

                }
                negativeButton(android.R.string.cancel)
            }
            dialog.show()
        }
    }

    /**
     * Shows a fixed test message from a string resource as a toast.
     */
    fun showMessage(view: View) {
        Utils.showToast(context, context?.getString(R.string.main_boardlist_testmessage))
    }

}
