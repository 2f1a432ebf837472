/*
 * Checks saving boards to the database and working with the saved-board list. This covers saving
 * as new or over an opened board, rows with previews, opening in view or edit mode, deleting one
 * or all, and reordering by drag. Database reads go through offMain, because Room refuses the main
 * thread. The app writes in the background, so most checks poll with waitFor, which sleeps and
 * drains for roughly five seconds at most. The activity launches lazily on first use of main, so
 * rows inserted before that are already present when it starts.
 */
package com.meldatro.apps.icehockeyboard.boards

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.test.core.app.ApplicationProvider
import binding.BoardItemBinding
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.afollestad.materialdialogs.customview.getCustomView
import com.divyanshu.draw.widget.MyPath
import com.divyanshu.draw.widget.PaintOptions
import com.fasterxml.jackson.core.type.TypeReference
import com.meldatro.apps.icehockeyboard.R
import com.meldatro.apps.icehockeyboard.TestSupport
import com.meldatro.apps.icehockeyboard.data.BoardInfoData
import com.meldatro.apps.icehockeyboard.data.PlayerInfoData
import com.meldatro.apps.icehockeyboard.room.database.DatabaseManager
import com.meldatro.apps.icehockeyboard.ui.main.main.BoardListFragment
import com.meldatro.apps.icehockeyboard.ui.main.main.MainActivity
import com.meldatro.apps.icehockeyboard.ui.main.main.MainFragment
import com.meldatro.apps.icehockeyboard.ui.viewholder.BoardViewHolder
import common.utils.JsonHelper
import dialog.TextInputDialog
import model.BoardInfo
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Save as new, the board list, open, save the opened board, delete and reorder. */
@RunWith(RobolectricTestRunner::class)
class SavedBoardsTest {
    /**
     * Looked up on every access rather than held, so a test never keeps a reference from before
     * resetDatabase.
     */
    private val dao get() = DatabaseManager.getInstance(ApplicationProvider.getApplicationContext())!!.boardDao()
    private val main by lazy { TestSupport.launch(MainActivity::class.java).get() }
    /**
     * board and list both cast the current fragment, so each is valid only while that fragment is
     * on screen.
     */
    private val board get() = (main.currentFragment as MainFragment).binding!!
    private val list get() = main.currentFragment as BoardListFragment
    private val rv get() = list.binding()!!.recyclerView

    @After
    fun tearDown() = TestSupport.resetDatabase()

    private fun boards() = TestSupport.offMain { dao.getAll() }
    private fun waitFor(cond: () -> Boolean) {
        // Up to 50 rounds of a drain, a 100 ms sleep and another drain. The final assert reports a
        // timeout if the condition still fails.
        repeat(50) { if (cond()) return; TestSupport.idle(100) }
        assertTrue("timed out", cond())
    }
    private fun dialog() = ShadowDialog.getLatestDialog() as MaterialDialog
    private fun ok() = dialog().getActionButton(WhichButton.POSITIVE).performClick().also { TestSupport.idle() }
    private fun typeAndOk(name: String) {
        (dialog().getCustomView() as TextInputDialog).binding!!.inputEditText.setText(name)
        ok()
    }
    private fun parse(json: String?) = JsonHelper.instance.fromJson(json, object : TypeReference<BoardInfoData>() {})

    /**
     * Inserts one board with known content: hockey type 2 unless given, ground style 1, blue
     * background, ball on, a single player Ann on team 0, and one stroke.
     */
    private fun stored(name: String, hockeyType: Int = 2) = TestSupport.offMain {
        val data = BoardInfoData().apply {
            this.hockeyType = hockeyType; groundStyleType = 1; boardBgColor = Color.BLUE; visibleBall = true
            teamAPlayerCount = 1; teamBPlayerCount = 0
            playerList = listOf(PlayerInfoData(7L, "Ann", 0, 9, 40f, 50f, 20f, Color.RED))
            paths = linkedMapOf(MyPath().apply { moveTo(1f, 1f); lineTo(60f, 60f) } to PaintOptions())
        }
        dao.insert(BoardInfo(name, data.toJsonString()))
    }

    /** Opens the list with the status bar's list button and lays the rows out in a short window. */
    private fun openList() {
        board.statusLayout.getChildAt(0).performClick()
        TestSupport.idle()
        // Waits until the adapter holds every row, comparing against a fresh database read each
        // round.
        waitFor { (rv.adapter?.itemCount ?: 0) == boards().size }
        layout()
    }
    private fun layout(height: Int = 600) {
        // The RecyclerView is measured and laid out by hand at 1080 px wide. Only laid-out rows
        // get view holders, and a 600 px height lays out only a few rows.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 1080, height)
        TestSupport.idle(100)
    }
    private fun row(position: Int): BoardItemBinding =
        (rv.findViewHolderForAdapterPosition(position) as BoardViewHolder).itemView.let { androidx.databinding.DataBindingUtil.getBinding(it)!! }

    @Test
    fun saveAsNewStoresTheWholeBoard() {
        board.drawingButton.performClick()                          // drawing mode on
        val t = SystemClock.uptimeMillis()
        // Down at 10, a move to 80 and up at 90 on both axes make one stroke.
        listOf(MotionEvent.ACTION_DOWN to 10f, MotionEvent.ACTION_MOVE to 80f, MotionEvent.ACTION_UP to 90f).forEach { (a, p) ->
            board.drawView.dispatchTouchEvent(MotionEvent.obtain(t, t, a, p, p, 0))
        }
        board.saveAsNewButton.performClick()                             // "save as new"
        typeAndOk("Power play")
        // The save happens in the background, so this waits for the row before reading it.
        waitFor { boards().isNotEmpty() }
        val saved = boards().single()
        assertEquals("Power play", saved.name)
        val data = parse(saved.json)!!
        assertEquals(board.touchView.playerList.size, data.playerList.size)
        // One saved path: the single stroke drawn above.
        assertEquals(1, data.paths.size)
        waitFor { ShadowToast.getTextOfLatestToast() == main.getString(R.string.notice_24) }
    }

    @Test
    fun listShowsBoardsWithPreviewsRefreshesAndScrollsBack() {
        openList()
        // With nothing stored, the list shows the empty message and delete-all is disabled.
        assertEquals(0, rv.adapter!!.itemCount)
        assertEquals(main.getString(R.string.modal_list_empty_message), rv.recyclerEmptyData!!.message)
        assertFalse(list.binding()!!.deleteAllButton.isEnabled)

        listOf("one", "two", "three", "four").forEach { stored(it) }
        // The private mListener field is read by reflection and its onRefresh is called directly,
        // as a swipe would trigger it.
        SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
            .let { (it.get(list.binding()!!.swipeRefresh) as SwipeRefreshLayout.OnRefreshListener).onRefresh() }
        waitFor { rv.adapter!!.itemCount == 4 }
        layout()
        val first = row(0)
        // Newest first: four was inserted last, so it is row 0. Its preview mirrors the stored
        // data.
        assertEquals("four", first.titleText.text.toString())
        assertTrue(first.createdText.text.isNotEmpty())
        assertEquals(2, first.boardView.hockeyType)
        assertEquals(Color.BLUE, (first.boardBackground.background as ColorDrawable).color)
        assertEquals("Ann", first.touchView.playerList.single().name)
        assertEquals(1, first.drawView.paths.size)

        val arrow = list.binding()!!.scrollArrow
        // Scrolled to the last row, the scroll-back arrow shows. Pressing it scrolls back and
        // hides the arrow again.
        rv.scrollToPosition(3); layout()
        assertEquals(View.VISIBLE, arrow.getBinding()!!.container.visibility)
        arrow.performClick(); layout()
        assertEquals(View.GONE, arrow.getBinding()!!.container.visibility)
    }

    @Test
    fun openingABoardLoadsItOnTheMainScreen() {
        // This row's JSON is just an opening brace, so it cannot be parsed. Being inserted first,
        // it lands at row 1 below drill.
        TestSupport.offMain { dao.insert(BoardInfo("broken", "{")) }
        stored("drill", hockeyType = 1)
        openList()
        row(0).detailButton.performClick()                            // view mode: the usual status bar
        TestSupport.idle()
        // drill has hockey type 1, so the board switching to 1 shows the load finished.
        waitFor { board.boardView.hockeyType == 1 }
        assertEquals(View.VISIBLE, board.statusLayout.visibility)
        assertEquals(View.GONE, board.bottomLayout.visibility)
        openList()
        row(0).editButton.performClick()
        TestSupport.idle()
        // Edit returns straight to the main fragment.
        assertTrue(main.currentFragment is MainFragment)
        waitFor { board.touchView.playerList.singleOrNull()?.name == "Ann" }
        assertEquals(1, board.boardView.hockeyType)
        assertEquals(1, board.boardView.groundStyleType)
        assertEquals(Color.BLUE, (board.boardBackground.background as ColorDrawable).color)
        assertTrue(board.ballButton.isSelected)                       // ball on (type 1 shows the ball button)
        assertEquals(1, board.drawView.paths.size)
        assertEquals(View.VISIBLE, board.bottomLayout.visibility)     // edit mode: the save control
        assertEquals(View.GONE, board.statusLayout.visibility)

        openList()                                                    // unreadable JSON: a blank row that still opens
        // The unreadable row is left with no loading spinner.
        assertEquals(View.GONE, row(1).loadingView.visibility)
        row(1).detailButton.performClick()
        TestSupport.idle(200)
        assertEquals(View.GONE, board.progressBar.visibility)
        assertEquals(View.VISIBLE, board.boardLayout.visibility)
        // The board keeps type 1 from drill, so nothing from the unreadable row was applied.
        assertEquals(1, board.boardView.hockeyType)
    }

    @Test
    fun savingTheOpenedBoardUpdatesItsRow() {
        stored("old")
        openList()
        row(0).editButton.performClick()
        TestSupport.idle(200)
        board.editSaveButton.performClick()                              // "save"
        typeAndOk("new")
        waitFor { boards().single().name == "new" }
        // One player, Ann, shows the opened board's own content was written back, not a default
        // board.
        assertEquals(1, parse(boards().single().json)!!.playerList.size)
        waitFor { ShadowToast.getTextOfLatestToast() == main.getString(R.string.notice_4) }
    }

    @Test
    fun deleteOneDeleteAllAndReorderByDrag() {
        // Inserted a, b, c, so the list reads c, b, a and row 1 is b.
        listOf("a", "b", "c").forEach { stored(it) }
        openList()
        row(1).deleteButton.performClick()                            // "b"
        ok()
        // Waits for both the database and the adapter, since they update separately.
        waitFor { boards().map { it.name } == listOf("c", "a") && rv.adapter!!.itemCount == 2 }

        stored("d")
        // reloadList picks up the row that was inserted outside the list.
        list.reloadList()
        waitFor { rv.adapter!!.itemCount == 3 }
        // 3000 px tall, so all three rows are laid out.
        layout(3000)
        // drag "d" from the top to the bottom: press, long press on its edit button, move row by row, release
        val h = row(0).root.height.toFloat()
        fun touch(action: Int, y: Float) {
            val t = SystemClock.uptimeMillis()
            // A fresh layout after each event lets moved rows settle before the next event.
            rv.dispatchTouchEvent(MotionEvent.obtain(t, t, action, 50f, y, 0)); layout(3000)
        }
        touch(MotionEvent.ACTION_DOWN, h / 2)
        row(0).editButton.performLongClick()
        touch(MotionEvent.ACTION_UP, h / 2)                           // released without a move: nothing written
        TestSupport.idle(300)
        // Every order key is still 0, so a press and release with no move wrote nothing.
        assertEquals(listOf(0, 0, 0), boards().map { it.orderKey })
        // step is the top of row 1, the distance from one row's start to the next.
        val step = row(1).root.top.toFloat()                          // one row further down
        fun topToBottom(expected: List<String>) {
            touch(MotionEvent.ACTION_DOWN, h / 2)
            row(0).editButton.performLongClick()
            // Moves 1.2 rows down, then 2.2 rows, each sent twice, carrying the top row past the
            // other two.
            listOf(1.2f, 1.2f, 2.2f, 2.2f).forEach { touch(MotionEvent.ACTION_MOVE, h / 2 + it * step) }
            touch(MotionEvent.ACTION_UP, h / 2 + 2.2f * step)
            waitFor { boards().map { it.name } == expected }
        }
        topToBottom(listOf("c", "a", "d"))
        // Three rows get descending keys from the top: c 3, a 2, d 1.
        assertEquals(listOf(3, 2, 1), boards().map { it.orderKey })
        topToBottom(listOf("a", "d", "c"))
        topToBottom(listOf("d", "c", "a"))                            // the first order again: written too

        list.binding()!!.deleteAllButton.performClick()                    // delete all
        ok()
        // Waits for an empty database, an empty adapter and a disabled delete-all button together.
        waitFor { boards().isEmpty() && rv.adapter!!.itemCount == 0 && !list.binding()!!.deleteAllButton.isEnabled }
    }

    @Test
    fun anEmptyNameSavesABoardListedAsADash() {
        // An empty name still saves. The row keeps an empty string, and the list shows a dash for
        // it.
        board.saveAsNewButton.performClick()
        typeAndOk("")
        waitFor { boards().size == 1 }
        assertEquals("", boards().single().name)
        openList()
        assertEquals("-", row(0).titleText.text.toString())
    }
}
