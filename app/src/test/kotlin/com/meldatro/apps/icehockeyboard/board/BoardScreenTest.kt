/*
 * Exercises the main board screen end to end at a fixed phone size with native graphics.
 * Preferences written through Utils set the start state: rink, colours, team counts and disc size.
 * Touches are sent to boardLayout, so the app's own layer stack decides whether the drawing or the
 * players receive them. Drags move players and the puck, a double tap opens the player editor, and
 * reset, share and restart are then checked against what was stored. Each test launches a fresh
 * MainActivity, and tearDown drops the database so nothing saved by one test reaches the next.
 */
package com.meldatro.apps.icehockeyboard.board

import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import androidx.test.core.app.ApplicationProvider
import binding.FragmentMainBinding
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.afollestad.materialdialogs.customview.getCustomView
import com.meldatro.apps.icehockeyboard.R
import com.meldatro.apps.icehockeyboard.TestSupport
import com.meldatro.apps.icehockeyboard.ui.main.main.MainActivity
import com.meldatro.apps.icehockeyboard.ui.main.main.MainFragment
import common.utils.Utils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import playerinfo.PlayerInfoView
import java.io.File

/**
 * Native graphics mode draws real pixels, which the share test reads back from the saved PNG.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class BoardScreenTest {
    private val ctx: Context get() = ApplicationProvider.getApplicationContext()

    @After
    fun tearDown() = TestSupport.resetDatabase()

    private fun start(): ActivityController<MainActivity> = TestSupport.launch(MainActivity::class.java)
    /**
     * This throws if the shown fragment is not MainFragment or its binding is gone.
     */
    private val ActivityController<MainActivity>.b get() = (get().currentFragment as MainFragment).binding!! as FragmentMainBinding
    /**
     * Tears the old activity down fully before launching a new one, so the new screen can only
     * rely on what was persisted.
     */
    private fun restart(main: ActivityController<MainActivity>) = main.pause().stop().destroy().let { start() }
    private fun dialog() = ShadowDialog.getLatestDialog() as MaterialDialog
    /**
     * Presses the newest dialog's positive button, then drains the looper so its callback has run
     * before any assertion.
     */
    private fun ok() { dialog().getActionButton(WhichButton.POSITIVE).performClick(); TestSupport.idle() }

    /** A finger on the board (the layer stack the app builds: drawing on top, players below). */
    private fun touch(b: FragmentMainBinding, action: Int, x: Float, y: Float) {
        // Down time and event time are the same instant; the final 0 is the meta state.
        val t = SystemClock.uptimeMillis()
        b.boardLayout.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0))
    }

    private fun drag(b: FragmentMainBinding, x: Float, y: Float, toX: Float, toY: Float) {
        touch(b, MotionEvent.ACTION_DOWN, x, y)
        // The drag passes through the midpoint, so the move handling sees two steps rather than a
        // single jump.
        touch(b, MotionEvent.ACTION_MOVE, (x + toX) / 2, (y + toY) / 2)
        touch(b, MotionEvent.ACTION_MOVE, toX, toY)
        touch(b, MotionEvent.ACTION_UP, toX, toY)
    }

    @Test
    fun startShowsTheStoredRinkBoardColourTeamsAndToolbar() {
        // The board is stored with type 2, ground style 1, a black background and four green
        // team-A players. Team B has no stored count, so it falls back to its default.
        Utils.putInt(ctx, "HOCKEY_TYPE", 2)
        Utils.putInt(ctx, "GROUND_STYLE_TYPE", 1)
        Utils.putInt(ctx, "BOARD_BACKGROUND_COLOR", Color.BLACK)
        Utils.putInt(ctx, "TEAM_A_PLAYER_COUNT", 4)
        Utils.putInt(ctx, "TEAM_A_PLAYER_COLOR", Color.GREEN)
        Utils.putFloat(ctx, "PLAYER_SIZE", 5f)
        val b = start().b

        assertEquals(2, b.boardView.hockeyType)
        assertEquals(1, b.boardView.groundStyleType)
        assertEquals(Color.BLACK, (b.boardBackground.background as ColorDrawable).color)
        // partition splits on team 0, so the first list is team A and every other team counts as
        // team B.
        val (a, teamB) = b.touchView.playerList.partition { it.team == 0 }
        assertEquals((1..4).toList(), a.map { it.number })
        assertEquals((1..11).toList(), teamB.map { it.number })   // none stored: the default count
        assertTrue(a.all { it.color == Color.GREEN })
        assertTrue(teamB.all { it.color == ContextCompat.getColor(ctx, R.color.color_B) })
        assertTrue(b.touchView.playerList.all { it.radius == Utils.dpToPx(ctx, 25f) })
        // Only each disc's centre is checked against the touch view's bounds.
        assertTrue(b.touchView.playerList.all { it.circleX in 0f..b.touchView.width.toFloat() && it.circleY in 0f..b.touchView.height.toFloat() })
        assertTrue(b.mainToolbar.isShown)
        assertEquals(View.VISIBLE, b.ballButton.visibility)    // ball, not puck, for field types
        assertEquals(View.GONE, b.puckButton.visibility)
        b.ballButton.performClick()
        // With hockey type 2, the ball button adds exactly one piece of equipment, of type ball2.
        assertEquals("ball2", b.touchView.equipmentList.single().type)
    }

    @Test
    fun dragPlayerAndPuckAndEditAPlayerSurviveARestart() {
        // A var, because restart replaces the controller and its binding.
        var main = start()
        var b = main.b
        b.puckButton.performClick()                               // puck on, at the centre
        val puck = b.touchView.equipmentList.single()
        // The drag starts on the puck's own centre, so it grabs the puck rather than a player.
        drag(b, puck.circleX, puck.circleY, 100f, 150f)
        val p = b.touchView.playerList.last()
        drag(b, p.circleX, p.circleY, 300f, 400f)
        assertEquals(100f, puck.circleX); assertEquals(150f, puck.circleY)
        assertEquals(300f, p.circleX); assertEquals(400f, p.circleY)

        Thread.sleep(200)                                         // the drag's lift is no tap
        // One tap opens nothing; a second tap at the same spot completes a double tap, which opens
        // the player editor.
        touch(b, MotionEvent.ACTION_DOWN, 300f, 400f); touch(b, MotionEvent.ACTION_UP, 300f, 400f)
        assertEquals(null, ShadowDialog.getLatestDialog())
        touch(b, MotionEvent.ACTION_DOWN, 300f, 400f); touch(b, MotionEvent.ACTION_UP, 300f, 400f)
        val info = dialog().getCustomView() as PlayerInfoView
        assertEquals(p.name, info.nameText.text.toString())
        info.nameText.setText("Kim"); info.numberText.setText("99")
        // Draining lets the spinner's selection callback run before OK reads the fields.
        info.positionSpinner.setSelection(2); TestSupport.idle()
        ok()
        assertEquals("Kim", p.name); assertEquals(99, p.number)

        Utils.putFloat(ctx, "PLAYER_SIZE", 20f)                   // bigger discs than the saved radius
        main = restart(main); b = main.b
        // single fails unless exactly one player carries the edited name.
        val kept = b.touchView.playerList.single { it.name == "Kim" }
        assertEquals(99, kept.number)
        // The spinner index 2 is kept as the string at index 2 of the position array.
        assertEquals(ctx.resources.getStringArray(R.array.player_position_array)[2], kept.position)
        assertEquals(300f, kept.circleX); assertEquals(400f, kept.circleY)
        assertEquals(100f, b.touchView.equipmentList.single().circleX)
        assertEquals(150f, b.touchView.equipmentList.single().circleY)
        drag(b, 360f, 400f, 400f, 450f)                           // grabbed at the drawn edge, beyond the saved radius
        // The grab offset is kept. The finger lands 60 px right of the centre at 360 and is
        // released at 400, so the disc ends at 400 - 60 = 340. Y gains 50, from 400 to 450.
        assertEquals(340f, kept.circleX); assertEquals(450f, kept.circleY)
    }

    @Test
    fun puckButtonTogglesThePuckAndForgetsItsPlace() {
        val b = start().b
        // The first click turns the puck on: the button is selected, one ball1 piece appears and
        // the visible flag is stored.
        b.puckButton.performClick()
        assertTrue(b.puckButton.isSelected)
        assertEquals("ball1", b.touchView.equipmentList.single().type)
        assertTrue(Utils.getBoolean(ctx, "IS_VISIBLE_BALL", false))
        val puck = b.touchView.equipmentList.single()
        // The puck is moved off-centre, so the next check can show its place is not remembered.
        drag(b, puck.circleX, puck.circleY, 100f, 150f)

        b.puckButton.performClick()
        assertFalse(b.puckButton.isSelected)
        assertTrue(b.touchView.equipmentList.isEmpty())
        // Turning the puck off stores an empty string under the key, so the default x is not
        // returned.
        assertEquals("", Utils.getString(ctx, "EQUIPMENT_LIST_INFO_JSON", "x"))
        b.puckButton.performClick()                               // back on: at the centre again
        // Only X is checked: width / 2, the centre of the touch view.
        assertEquals(b.touchView.width / 2f, b.touchView.equipmentList.single().circleX)
    }

    @Test
    fun resetClearsTheDrawingAndPutsPlayersAndPuckBack() {
        val b = start().b
        // Starting spots are captured before anything moves, for comparison after the reset.
        val home = b.touchView.playerList.map { it.circleX to it.circleY }
        b.puckButton.performClick()
        drag(b, b.touchView.equipmentList[0].circleX, b.touchView.equipmentList[0].circleY, 100f, 150f)
        drag(b, b.touchView.playerList.last().circleX, b.touchView.playerList.last().circleY, 300f, 400f)
        b.drawingButton.performClick()                          // drawing mode on: a stroke
        drag(b, 50f, 50f, 200f, 200f)
        assertFalse(b.drawView.paths.isEmpty())

        // Reset asks first; ok confirms it.
        b.resetButton.performClick()
        ok()
        assertTrue(b.drawView.paths.isEmpty())
        // Players return to their exact start spots, and the puck returns to the touch view's
        // centre.
        assertEquals(home, b.touchView.playerList.map { it.circleX to it.circleY })
        assertEquals(b.touchView.width / 2f, b.touchView.equipmentList.single().circleX)
        assertEquals(b.touchView.height / 2f, b.touchView.equipmentList.single().circleY)
    }

    @Test
    fun shareSendsAPngOfTheBoardWithTheMessage() {
        val main = start()
        val b = main.b
        b.shareButton.performClick()
        // Drains the looper so the share work started by the click has launched the chooser.
        TestSupport.idle()

        // nextStartedActivity takes the first intent the activity started, here a chooser that
        // wraps the real send intent.
        val chooser = shadowOf(main.get()).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("image/png", send.type)
        assertEquals(ctx.getString(R.string.share_board_message), send.getStringExtra(Intent.EXTRA_TEXT))
        // The PNG is read back from the cache's shared folder. It must be as wide as boardLayout,
        // so the whole board is captured.
        val bytes = File(ctx.cacheDir, "shared/board.png").readBytes()
        val png = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
        assertEquals(b.boardLayout.width, png.width)
        val a = b.touchView.playerList.first { it.team == 0 }        // a team A disc is in the picture
        // The sample point is 70 % of the radius below the centre, inside the disc but off its
        // centre, and must show the team colour.
        assertEquals(a.color, png.getPixel(a.circleX.toInt(), (a.circleY + a.radius * 0.7f).toInt()))
    }

    @Test
    fun reloadHonoursChangedTeamCounts() {
        var main = start()
        val b = main.b
        // A player is moved before the counts change, so the counts are checked on a reload after
        // a drag, not only on a fresh start.
        drag(b, b.touchView.playerList.last().circleX, b.touchView.playerList.last().circleY, 300f, 400f)
        Utils.putInt(ctx, "TEAM_A_PLAYER_COUNT", 3)
        Utils.putInt(ctx, "TEAM_B_PLAYER_COUNT", 5)
        main = restart(main)
        val (a, teamB) = main.b.touchView.playerList.partition { it.team == 0 }
        assertEquals(listOf(1, 2, 3), a.map { it.number })
        // Team A must come in order 1 to 3. Team B numbers are sorted first, so only the set 1 to
        // 5 matters, not its list order.
        assertEquals(listOf(1, 2, 3, 4, 5), teamB.map { it.number }.sorted())
    }

    @Test
    fun aPlayerDroppedOffTheBoardIsKeptInside() {
        val b = start().b
        val p = b.touchView.playerList.last()
        // Released 80 px past the right edge and 80 px above the top.
        drag(b, p.circleX, p.circleY, b.touchView.width + 80f, -80f)
        // The disc is clamped so it stays wholly inside: the centre sits at width minus radius,
        // and one radius below the top.
        assertEquals(b.touchView.width - p.radius, p.circleX)
        assertEquals(p.radius, p.circleY)
    }
}
