/*
 * Drives drawing on the board through the real screen. Covered are the drawing-mode toggle and its
 * sliding tool panel, palette and chooser colours, width and opacity sliders, line types, the
 * eraser, undo, redo, clear and reset. Each is also checked to be stored and restored after a
 * restart. Strokes and slider taps are sent to the window root at on-screen coordinates, so the
 * app's own view tree routes them. settle advances the main looper by a second after each step, so
 * animations and delayed work finish before the checks.
 */
package com.meldatro.apps.icehockeyboard.drawing

import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.core.content.ContextCompat
import androidx.test.core.app.ApplicationProvider
import binding.FragmentMainBinding
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.divyanshu.draw.widget.DrawView
import com.google.android.material.slider.Slider
import com.meldatro.apps.icehockeyboard.TestSupport
import com.meldatro.apps.icehockeyboard.ui.main.main.MainActivity
import com.meldatro.apps.icehockeyboard.ui.main.main.MainFragment
import common.utils.Utils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** Drawing on the board, through MainActivity, MainFragment's tool buttons and its DrawView. */
@RunWith(RobolectricTestRunner::class)
class DrawingTest {
    private val ctx: Context get() = ApplicationProvider.getApplicationContext()
    /**
     * Density from the system display metrics, used to turn the panel's dp offsets into pixels.
     */
    private val dp = Resources.getSystem().displayMetrics.density

    @After
    fun tearDown() = TestSupport.resetDatabase()

    private lateinit var activity: MainActivity

    private fun start(): FragmentMainBinding {
        // start may run twice in one test; the second launch replaces activity and returns the new
        // binding.
        activity = TestSupport.launch(MainActivity::class.java).get()
        return (activity.currentFragment as MainFragment).binding!!
    }

    /**
     * idleFor moves the looper clock forward one second, so delayed work also runs, not only what
     * is due now.
     */
    private fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    /** The drawing button: drawing mode on or off. */
    private fun FragmentMainBinding.toggleDrawing() { drawingButton.performClick(); settle() }

    /**
     * Down time and event time are both 0; each call makes a new MotionEvent.
     */
    private fun touch(v: View, action: Int, x: Float, y: Float) = v.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0))

    /** A finger drag through the window, from (x, y) on the board (drawing layer coordinates). */
    private fun FragmentMainBinding.drag(x: Float, y: Float = 10f) {
        // Adds drawView's window offset, turning board coordinates into window coordinates.
        val at = IntArray(2).also { drawView.getLocationInWindow(it) }
        // Down at the point, then a move and an up 30 px further along both axes, so every drag
        // ends 30 px right of and below its start.
        for ((d, action) in listOf(0f to MotionEvent.ACTION_DOWN, 30f to MotionEvent.ACTION_MOVE, 30f to MotionEvent.ACTION_UP))
            touch(root.rootView, action, at[0] + x + d, at[1] + y + d)
    }

    /**
     * Every stroke is a drag at y 10; varying x keeps strokes apart.
     */
    private fun FragmentMainBinding.stroke(x: Float = 10f) = drag(x)

    /**
     * The paint of the last stroke in paths' iteration order.
     */
    private fun DrawView.last() = paths.values.last()

    /** A finger tap through the activity's window at [fraction] of the slider's width on screen. */
    private fun Slider.tap(fraction: Float) {
        val at = IntArray(2).also { getLocationInWindow(it) }
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
            // Down and up at the same point: fraction of the width along the slider, half its
            // height down.
            touch(activity.window.decorView, action, at[0] + width * fraction, at[1] + height / 2f)
    }

    private fun dialog() = ShadowDialog.getLatestDialog() as MaterialDialog
    private fun MaterialDialog.press(which: WhichButton) { getActionButton(which).performClick(); settle() }
    /**
     * A depth-first search for the first RecyclerView under the view, which is the swatch grid.
     */
    private fun findGrid(v: View): RecyclerView? = v as? RecyclerView
        ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { findGrid(g.getChildAt(it)) } }

    /** Taps swatch [index] of the colour chooser (the app's list: 4 blue, 10 magenta) and OK. */
    private fun MaterialDialog.choose(index: Int) {
        val grid = findGrid(view)!!
        // The grid is laid out by hand at 1080 by 1920 px, so each swatch has a view holder to
        // click.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        grid.layout(0, 0, 1080, 1920)
        grid.findViewHolderForAdapterPosition(index)!!.itemView.performClick()
        press(WhichButton.POSITIVE)
    }
    /**
     * Reads with -1 as the default, so a missing key shows as -1.
     */
    private fun pref(key: String) = Utils.getInt(ctx, key, -1)

    @Test
    fun drawingModeShowsTheSlidingPanelDrawsAndOffLeavesTheStrokesAndTheBoardTouchable() {
        val b = start()
        assertEquals(View.GONE, b.toolsLayout.visibility)
        b.toggleDrawing()
        assertEquals(View.VISIBLE, b.toolsLayout.visibility)
        // Drawing mode shows the panel pushed down by 56 dp. Opening a tool brings it to 0, and
        // the handle pushes it to 112 dp.
        assertEquals(56 * dp, b.toolsLayout.translationY)
        b.widthButton.performClick(); settle()                      // a tool opens the panel
        assertEquals(0f, b.toolsLayout.translationY)
        b.toolsHandle.performClick(); settle()                         // the handle pushes it down
        assertEquals(112 * dp, b.toolsLayout.translationY)
        val players = b.touchView.playerList
        fun spots() = players.map { it.circleX to it.circleY }
        val before = spots()
        val (x, y) = before.first()
        // A stroke, then a drag starting on the first player's centre. In drawing mode both become
        // strokes and no player moves.
        b.stroke(); b.drag(x, y)                                      // drawing over a player leaves it in place
        assertEquals(2, b.drawView.paths.size)
        assertEquals(before, spots())
        assertTrue(Utils.getString(ctx, "DRAW_INFO_JSON", "").contains("paths"))
        b.toggleDrawing()
        assertEquals(View.GONE, b.toolsLayout.visibility)
        b.drag(x, y)                                                  // the board takes the touch again
        // With drawing off, the same drag moves a player 30 px to x + 30. That player is now last
        // in the list.
        assertEquals(x + 30f, players.last().circleX)                 // the dragged player comes on top
        assertEquals(2, b.drawView.paths.size)
    }

    @Test
    fun paletteCustomColourAndBackgroundColourChoosers() {
        val b = start()
        b.toggleDrawing()
        val p = b.palette
        b.paletteButton.performClick(); settle()
        assertEquals(View.VISIBLE, p.root.visibility)
        p.colorSlot2.performClick()
        b.stroke()
        assertEquals(ContextCompat.getColor(ctx, 2131099761), b.drawView.last().color)
        // The chosen slot grows to 1.5 while the others stay at 1.
        assertEquals(1.5f, p.colorSlot2.scaleX)
        assertEquals(1f, p.colorSlot0.scaleX)
        p.customColorButton.performClick()
        dialog().choose(10)
        b.stroke()
        assertEquals(Color.MAGENTA, b.drawView.last().color)
        // The custom colour view takes over the enlarged mark, and slot 2 shrinks back.
        assertEquals(1.5f, p.customColorView.scaleX)
        assertEquals(1f, p.colorSlot2.scaleX)
        assertEquals(8, pref("DRAW_PALETTE_COLOR_INDEX"))
        b.backgroundColorButton.performClick()
        dialog().choose(4)
        // The background chooser stores the chosen colour value itself.
        assertEquals(Color.BLUE, pref("DRAW_BACKGROUND_COLOR"))
    }

    @Test
    fun widthAndOpacitySlidersSetTheStrokeAndAreStored() {
        val b = start()
        b.toggleDrawing()
        b.widthButton.performClick(); settle()
        assertEquals(View.VISIBLE, b.circleLarge.visibility)
        b.widthSlider.tap(0.5f)                                     // widthSlider carries the width
        b.opacityButton.performClick(); settle()
        assertEquals(View.VISIBLE, b.circleSmall.visibility)
        b.opacitySlider.tap(0.25f)                                     // opacitySlider carries the opacity
        b.stroke()
        val o = b.drawView.last()
        assertNotEquals(10f, b.widthSlider.value)
        assertEquals(b.widthSlider.value, o.strokeWidth)
        // Opacity percent turns into alpha with integer maths. For example, 25 gives 25 * 255 /
        // 100 = 6375 / 100 = 63, truncated.
        assertEquals(b.opacitySlider.value.toInt() * 255 / 100, o.alpha)
        assertEquals(b.widthSlider.value, Utils.getFloat(ctx, "DRAW_WIDTH", 0f))
        assertEquals(b.opacitySlider.value, Utils.getFloat(ctx, "DRAW_OPACITY", 0f))
    }

    @Test
    fun dashedAndSolidLineButtons() {
        val b = start()
        b.toggleDrawing()
        assertTrue(b.dashedLineButton.isSelected)                        // dashed by default
        b.toolButton.performClick(); settle()
        assertEquals(View.VISIBLE, b.toolScroll.visibility)
        b.solidLineButton.performClick()                               // solid
        b.stroke()
        // lineType 1 is solid and 0 is dashed, and the same value is stored under DRAW_LINE_TYPE.
        assertEquals(1, b.drawView.last().lineType)
        assertTrue(b.solidLineButton.isSelected && !b.dashedLineButton.isSelected)
        assertEquals(1, pref("DRAW_LINE_TYPE"))
        b.dashedLineButton.performClick()                                // dashed
        b.stroke(100f)
        assertEquals(0, b.drawView.last().lineType)
        assertEquals(0, pref("DRAW_LINE_TYPE"))
    }

    @Test
    fun eraserTogglesAndALongPressClears() {
        val b = start()
        b.toggleDrawing()
        b.eraserButton.performClick()
        b.stroke()
        // An eraser stroke is kept as a path flagged isEraserOn, not as a removal.
        assertTrue(b.eraserButton.isSelected && b.drawView.last().isEraserOn)
        b.eraserButton.performClick()
        b.stroke(100f)
        assertFalse(b.eraserButton.isSelected || b.drawView.last().isEraserOn)
        // A long press on the eraser removes every stroke.
        b.eraserButton.performLongClick()
        assertTrue(b.drawView.paths.isEmpty())
    }

    @Test
    fun undoRedoClearAllAndResetDrawingAskFirst() {
        val b = start()
        b.toggleDrawing()
        val d = b.drawView
        b.stroke(); b.stroke(100f)
        b.undoButton.performClick()                                  // undo
        // Undo moves the newest stroke into undonePaths, and the stored JSON lists it under
        // undonePaths.
        assertEquals(1 to 1, d.paths.size to d.undonePaths.size)
        assertTrue(Utils.getString(ctx, "DRAW_INFO_JSON", "").contains("\"undonePaths\":{\""))
        b.redoButton.performClick()                              // redo
        assertEquals(2 to 0, d.paths.size to d.undonePaths.size)
        b.clearAllButton.performClick()                               // clear all
        // The negative button keeps both strokes; only the positive one clears.
        dialog().press(WhichButton.NEGATIVE)
        assertEquals(2, d.paths.size)
        b.clearAllButton.performClick()
        dialog().press(WhichButton.POSITIVE)
        assertEquals(0, d.paths.size)
        b.undoButton.performClick()                                  // undo brings the cleared strokes back
        assertEquals(2, d.paths.size)
        b.resetDrawingButton.performClick()                                  // reset drawing
        dialog().press(WhichButton.POSITIVE)
        // Reset empties paths, lastPaths and undonePaths, and stores an empty string for the
        // drawing.
        assertTrue(d.paths.isEmpty() && d.lastPaths.isEmpty() && d.undonePaths.isEmpty())
        assertEquals("", Utils.getString(ctx, "DRAW_INFO_JSON", "x"))
    }

    @Test
    fun strokesAndToolSettingsComeBackAfterARestart() {
        var b = start()
        b.toggleDrawing()
        b.palette.colorSlot5.performClick()
        b.widthSlider.tap(0.3f)
        b.opacityButton.performClick(); settle()
        b.opacitySlider.tap(0.6f)
        b.solidLineButton.performClick()
        b.stroke(); b.stroke(100f)
        b.undoButton.performClick()
        val width = b.widthSlider.value
        val opacity = b.opacitySlider.value
        // The colour resource expected for palette slot 5.
        val color = ContextCompat.getColor(ctx, 2131099757)

        // A second launch with the database kept: strokes and tool settings must come back from
        // what the first launch stored.
        b = start()
        // One stroke and one undone stroke, as they stood before the restart.
        assertEquals(1 to 1, b.drawView.paths.size to b.drawView.undonePaths.size)
        assertEquals(color, b.drawView.last().color)
        assertEquals(width, b.widthSlider.value)
        assertEquals(opacity, b.opacitySlider.value)
        assertEquals(1.5f, b.palette.colorSlot5.scaleX)
        assertTrue(b.solidLineButton.isSelected)
        b.redoButton.performClick()                              // redo the undone stroke
        assertEquals(2, b.drawView.paths.size)
        b.toggleDrawing()
        b.stroke(150f)
        val o = b.drawView.last()
        // A new stroke after the restart uses the restored colour, width and alpha derived from
        // opacity, and solid line type 1.
        assertEquals(listOf(color, width, opacity.toInt() * 255 / 100, 1), listOf(o.color, o.strokeWidth, o.alpha, o.lineType))
    }
}
