/*
 * Shows the saved boards in a RecyclerView, lets the user reorder them by dragging and remove them
 * by swiping, and hands a chosen board back to the previous screen. The result goes out under
 * "REQUEST_BOARD_LIST", and then the back stack is popped. Loading runs on an IO coroutine that
 * replaces boardList and builds a cloned snapshot in originalList, then switches to the main
 * thread to push the rows into the adapter through the view model. Drags and swipes edit boardList
 * in place. When a gesture goes idle, isBoardChanged compares boardList with the snapshot and, if
 * they differ, rewrites and saves every order key. A banner ad is placed in the toolbar area
 * unless the "remove_ads" preference is true.
 */
package com.meldatro.apps.icehockeyboard.ui.main.main

import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.meldatro.apps.icehockeyboard.R
import com.meldatro.apps.icehockeyboard.room.database.DatabaseManager
import com.bumptech.glide.Glide
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Arrays
import java.util.Collections
import base.BaseFragment
import base.BaseViewHolder
import board.BoardAdapter
import viewmodel.MainViewModel
import binding.FragmentBoardListBinding
import constants.PrefKeys
import logging.Logger
import model.BoardInfo
import common.utils.Utils
import decoration.SpacingItemDecoration
import model.RecyclerEmptyData
import touch.ItemTouchHelperCallback
import listener.BoardAdapterDragListener
import listener.BoardAdapterTouchCallback
import extensions.scrollToItem
import util.StringUtils

/**
 * Implements ScrollToTop, so a host can ask this screen to jump back to its first row.
 */
class BoardListFragment() : BaseFragment<FragmentBoardListBinding, MainViewModel>(R.layout.fragment_board_list, MainViewModel::class), BaseFragment.ScrollToTop {

    /**
     * Created at the end of setupRecyclerView. The adapter's drag listener forwards to it, so
     * drags only start once setup has run.
     */
    private var itemTouchHelper: ItemTouchHelper? = null

    /**
     * Built on first use, once the view model can be required. Glide is tied to this fragment.
     */
    private val boardAdapter: BoardAdapter by lazy {
        BoardAdapter(requireViewModel(), Glide.with(this))
    }

    /**
     * Starts at 0 and is set to 1 by openBoardInfo and openBoardInfoForEdit. The back handler only
     * sends a result and pops while it is still 0.
     */
    private var resultCode = 0

    /**
     * Rows the adapter's gestures edit in place. Each load replaces the whole list, and it becomes
     * null if the DAO lookup yields nothing.
     */
    private var boardList: MutableList<BoardInfo>? = ArrayList()
    /**
     * A separate list made by calling clone() on each board at load or save time. isBoardChanged
     * compares it with boardList.
     */
    private var originalList: MutableList<BoardInfo>? = ArrayList()

    private fun initViews() {

    }

    private fun initArgs() {

    }

    /**
     * Stays enabled, so every back press comes here. Type 0 tells the listener that no board was
     * picked, unlike the -1 sent by the open methods.
     */
    private val backCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if (resultCode == 0) {
                val bundle = Bundle().apply {
                    putInt(PrefKeys.typeKey(), 0)
                }
                setFragmentResult("REQUEST_BOARD_LIST", bundle)

                findNavController().popBackStack()
            }
        }
    }

    override fun onViewCreated(savedInstanceState: Bundle?) {
        // Registered with this fragment as lifecycle owner, so the callback is dropped when the
        // fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, backCallback)

        initArgs()
        bindViewModel()
        initViews()

        setupListeners()
    }

    private fun setupListeners() {
        initToolbar(binding()?.toolbar)
        binding()?.toolbar?.elevation = 0f

        // Defaults to false when the preference is missing, so the banner shows unless ads were
        // removed.
        val isRemoveAds = Utils.getBoolean(context, "remove_ads", false)

        if (!isRemoveAds) {
            setupToolbarAds()
        }

        setupRecyclerView()
        reloadList()
    }

    /**
     * 광고 초기화
     */
    private fun setupToolbarAds() {
        // Returns before building the banner if the fragment is no longer attached.
        val context = context ?: return

        // Clears any earlier banner so that repeated setup calls do not stack ads.
        binding()?.adLayout?.removeAllViews()

        val adView = AdView(context).apply {
            adListener = object : AdListener() {
                override fun onAdClicked() {
                    super.onAdClicked()
                    Logger.log("onAdClicked")
                }

                override fun onAdClosed() {
                    super.onAdClosed()
                    Logger.log("onAdClosed")
                }

                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    super.onAdFailedToLoad(loadAdError)
                    Logger.log("onAdFailedToLoad")
                }

                override fun onAdImpression() {
                    super.onAdImpression()
                    Logger.log("onAdImpression")
                }

                override fun onAdLoaded() {
                    super.onAdLoaded()
                    Logger.log("onAdLoaded")
                }

                override fun onAdOpened() {
                    super.onAdOpened()
                    Logger.log("onAdOpened")
                }
            }

            // The size and unit id are set before loadAd below, which needs both.
            setAdSize(Utils.adSize(requireActivity()))
            adUnitId = Utils.getMetaValue(context, "admob_banner_ad_unitId")
        }

        val params = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT).apply {
            addRule(RelativeLayout.CENTER_IN_PARENT)
        }

        binding()?.adLayout?.addView(adView, params)

        val adRequest = AdRequest.Builder().build()
        adView.loadAd(adRequest)
    }

    private fun setupRecyclerView() {
        binding()?.recyclerView?.apply {
            adapter = boardAdapter
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            reset()
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                }

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)

                    val firstPosition = (layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                    if (firstPosition == RecyclerView.NO_POSITION) return

                    // The up-arrow hides while the first row is visible and shows once the list
                    // has scrolled past it.
                    if (firstPosition == 0) {
                        binding()?.scrollArrow?.setVisibleArrow(View.GONE)
                    } else if (firstPosition > 0) {
                        binding()?.scrollArrow?.setVisibleArrow(View.VISIBLE)
                    }
                }
            })

            // Sizes are given in dp and converted to pixels, so spacing keeps its size across
            // screen densities.
            val itemDecoration = SpacingItemDecoration(LinearLayoutManager.VERTICAL, Utils.dpToPx(context, 10f))
            itemDecoration.setMargins(this, Utils.dpToPx(context, 10f), Utils.dpToPx(context, 54f), Utils.dpToPx(context, 10f), Utils.dpToPx(context, 10f))
            addItemDecoration(itemDecoration)

            // 빈 화면 설정
            val emptyData = RecyclerEmptyData(getString(R.string.modal_list_empty_message))
            emptyData.setColorRes(2131099780)
            recyclerEmptyData = emptyData
        }

        // SwipeRefreshLayout 설정
        binding()?.swipeRefresh?.setColorSchemeResources(R.color.blue_light)
        // The spinner is cleared at once, and loadBoardList clears it again when it finishes.
        binding()?.swipeRefresh?.setOnRefreshListener {
            binding()?.swipeRefresh?.isRefreshing = false
            loadBoardList()
        }

        boardAdapter.setTouchCallback(object : BoardAdapterTouchCallback {

            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
                val position = viewHolder.adapterPosition

                // Ignores swipes on a row the adapter no longer maps to a position.
                if (position != RecyclerView.NO_POSITION) {
                    val size = boardList?.size
                    // originalList keeps the row, so isBoardChanged can see the difference when
                    // the gesture ends. updateAll only writes the rows left, so the swiped board
                    // is deleted from the database here.
                    if (size!! > position) {
                        val removed = boardList?.removeAt(position)
                        // The delete runs off the main thread. A null removed board skips it.
                        CoroutineScope(Dispatchers.IO).launch {
                            removed?.let { DatabaseManager.getInstance(context)?.boardDao()?.delete(it) }
                        }
                    }
                }
            }

            // Moves the dragged row by swapping neighbours one step at a time. Dragging from 1 to
            // 4 swaps (1,2), (2,3), (3,4), so the board lands at 4 and the others shift up by one.
            override fun onMove(
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder,
                target: RecyclerView.ViewHolder
            ): Boolean {
                val fromPosition = viewHolder.adapterPosition
                val toPosition = target.adapterPosition
                val size = boardList?.size

                if (fromPosition != RecyclerView.NO_POSITION &&
                    toPosition != RecyclerView.NO_POSITION) {
                    if (fromPosition < toPosition) {
                        for (i in fromPosition until toPosition) {
                            // Skips any swap whose indices fall outside the current list.
                            if (size!! > i &&
                                size > i + 1) {
                                Collections.swap(boardList, i, i + 1)
                            }
                        }
                    } else {
                        // Upward drag: from 4 to 1 swaps (4,3), (3,2), (2,1).
                        for (i in fromPosition downTo toPosition + 1) {
                            if (size!! > i &&
                                size > i - 1) {
                                Collections.swap(boardList, i, i - 1)
                            }
                        }
                    }
                }

                return false
            }

            /**
             * 순서가 변경되거나 삭제되었을때 DB 를 업데이트한다.
             */
            override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
                Logger.log("onSelectedChanged : $actionState")

                // Saves only when the gesture ends, so a long drag causes one database write
                // instead of one per step.
                if (actionState == ItemTouchHelper.ACTION_STATE_IDLE) {
                    Logger.log("onSelectedChanged : $actionState")

                    if (isBoardChanged()) {
                        CoroutineScope(Dispatchers.IO).launch {
                            val count = boardList?.size!!
                            // 목록 순서대로 정렬 키를 다시 매긴다
                            for (i in 0 until count) {
                                // The first row gets the largest key. With 3 boards the keys are
                                // 3, 2, 1 from top to bottom.
                                boardList?.get(i)?.orderKey = count - i
                            }
                            // Writes the remaining rows with their new keys. Rows removed by a
                            // swipe were already deleted in onSwiped.
                            DatabaseManager.getInstance(context)?.boardDao()?.updateAll(boardList!!)
                            // The written order is the new snapshot, so moving back is a change too.
                            originalList = boardList?.map { it.clone() }?.toMutableList()
                        }
                    }
                }
            }
        })

        boardAdapter.setOnStartDragListener(object : BoardAdapterDragListener {
            override fun onStartDrag(viewHolder: BaseViewHolder) {
                itemTouchHelper?.startDrag(viewHolder)
            }
        })

        val callback = ItemTouchHelperCallback(boardAdapter)
        itemTouchHelper = ItemTouchHelper(callback)
        itemTouchHelper?.attachToRecyclerView(binding()?.recyclerView)
    }

    private fun scrollToPosition(position: Int) {
        // Does nothing once the view binding is gone.
        binding()?.recyclerView?.let { recyclerView ->
            scrollToItem(recyclerView, position)
        }
    }

    override fun scrollToTop() {
        scrollToPosition(0)
    }

    fun updateBackButton() {
        // Enabled unless a list has loaded and is empty. A null list leaves the button enabled.
        binding()?.deleteAllButton?.setEnabled(!(boardList != null && boardList?.size == 0))
    }

    /**
     * Returns true only when StringUtils.isSameList reports a difference, more than one board
     * remains, and the name sequences differ. For example, [A,B,C] against [B,A,C] is true. A list
     * holding one board always gives false.
     */
    fun isBoardChanged(): Boolean {
        var count = 0
        if (!StringUtils.isSameList(originalList, boardList)) {
            val size = boardList?.size
            if (size!! > 1) {
                // Names are compared in order, so a pure reorder counts as a change, and so does a
                // different length.
                val originalBoardNames = originalList?.map { it.name }?.toList() as ArrayList<String>
                val changedBoardNames = boardList?.map { it.name }?.toList() as ArrayList<String>
                if (!Arrays.equals(originalBoardNames.toTypedArray(), changedBoardNames.toTypedArray())) {
                    count = 1
                }
            }
        }

        Logger.log("check count : $count")
        return (count != 0)
    }

    private fun bindViewModel() {
        observeViewModel(this)
    }

    /**
     * Empty hook, called at the end of every load.
     */
    fun onDataChanged() {

    }

    /**
     * Sends the board with mode 1 and type -1, then pops. The board is left out of the bundle when
     * it is null.
     */
    fun openBoardInfoForEdit(boardInfo: BoardInfo?) {
        resultCode = 1

        val bundle = Bundle().apply {
            if (boardInfo != null) {
                putParcelable(PrefKeys.infoKey(), boardInfo)
            }
            putInt(PrefKeys.modeKey(), 1)
            putInt(PrefKeys.typeKey(), -1)
        }
        setFragmentResult("REQUEST_BOARD_LIST", bundle)

        findNavController().popBackStack()
    }

    /**
     * Same as openBoardInfoForEdit except for mode 0.
     */
    fun openBoardInfo(boardInfo: BoardInfo?) {
        resultCode = 1

        val bundle = Bundle().apply {
            if (boardInfo != null) {
                putParcelable(PrefKeys.infoKey(), boardInfo)
            }
            putInt(PrefKeys.modeKey(), 0)
            putInt(PrefKeys.typeKey(), -1)
        }
        setFragmentResult("REQUEST_BOARD_LIST", bundle)

        findNavController().popBackStack()
    }

    fun reloadList() {
        loadBoardList();
    }

    /**
     * Each call launches its own coroutine, so overlapping reloads can finish in any order. The
     * last one to finish sets the lists.
     */
    fun loadBoardList() {
        CoroutineScope(Dispatchers.IO).launch {
            // The DAO result is cast to a mutable list, because the gesture callbacks edit it in
            // place.
            boardList = DatabaseManager.getInstance(context)
                ?.boardDao()
                ?.getAll() as MutableList<BoardInfo>?

            originalList = boardList?.map { it.clone() }?.toMutableList()

            // Views and the adapter's items may only be touched on the main thread, so the UI
            // refresh switches back from the IO coroutine.
            withContext(Dispatchers.Main) {
                // Gives the view model the adapter's current items together with the new rows.
                requireViewModel().updateItems(boardAdapter.getItems(), boardList)

                updateBackButton()

                binding()?.swipeRefresh?.isRefreshing = false

                boardAdapter.setHasChanged(true)
                // Redraws every row, because the whole list may have changed.
                boardAdapter.notifyDataSetChanged()

                onDataChanged()
            }
        }
    }

    /**
     * 삭제 메세지 창
     */
    fun showExitDialog(view: View) {
        val context = context ?:  return

        // Cancelable, so tapping outside or pressing back dismisses the dialog without deleting.
        val dialog = MaterialDialog(context)
        dialog.message(R.string.com_delete_all_desc)
        dialog.cancelable(true)
        dialog.positiveButton(
            android.R.string.ok,
            click = {
                CoroutineScope(Dispatchers.IO).launch {
                    // Runs before the reload in the same coroutine, so the reloaded list sees the
                    // deletion.
                    DatabaseManager.getInstance(dialog.context)?.boardDao()?.deleteAll()
                    // Starts a fresh load, which clears the list and disables the delete-all
                    // button through updateBackButton.
                    loadBoardList()
                }
            })
        dialog.negativeButton(android.R.string.cancel)
        dialog.show()
    }

}
