/*
 * Drives the settings screen and its sub-screens, checking both the preferences stored through
 * Utils and what the board shows afterwards. openSettings taps the board's settings button and
 * captures the intent it started for a result. Tests launch SettingActivity with that intent and
 * return results through receiveResult, the same way the system delivers them. Choice dialogs are
 * MaterialDialog instances found through ShadowDialog, and their rows are tapped only after a
 * forced layout. tearDown restores the database, the night mode and the default locale, because
 * tests change all three globally.
 */
package com.meldatro.apps.icehockeyboard.setting

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.app.AppCompatDelegate
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import binding.SettingActivityBindingImpl
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.meldatro.apps.icehockeyboard.R
import com.meldatro.apps.icehockeyboard.TestSupport
import com.meldatro.apps.icehockeyboard.ui.main.main.MainActivity
import com.meldatro.apps.icehockeyboard.ui.main.main.MainFragment
import com.meldatro.apps.icehockeyboard.ui.setting.LanguageSettingsActivity
import com.meldatro.apps.icehockeyboard.ui.setting.SettingActivity
import com.meldatro.apps.icehockeyboard.ui.setting.ThemeColorSettingActivity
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
import org.robolectric.shadows.ShadowDialog
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    private val ctx: Context get() = ApplicationProvider.getApplicationContext()
    /**
     * Captured before any test runs, so tearDown can restore the locale that a language pick
     * replaced.
     */
    private val locale = Locale.getDefault()

    @After
    fun tearDown() {
        TestSupport.resetDatabase()
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        Locale.setDefault(locale)
    }

    /** Starts the app and taps the board screen's settings button: the main screen and the settings intent. */
    private fun openSettings(): Pair<ActivityController<MainActivity>, Intent> {
        val main = TestSupport.launch(MainActivity::class.java)
        (main.get().currentFragment as MainFragment).binding!!.settingsButton.performClick()
        // Keeps the exact intent the board started for a result, so a later receiveResult can
        // match it.
        return main to shadowOf(main.get()).nextStartedActivityForResult.intent
    }

    private fun settings(intent: Intent? = null) = TestSupport.launch(SettingActivity::class.java, intent).get()
    private val SettingActivity.b get() = binding as SettingActivityBindingImpl
    /**
     * Always returns the most recent dialog, so each call after a new dialog opens refers to that
     * dialog.
     */
    private fun dialog() = ShadowDialog.getLatestDialog() as MaterialDialog

    private fun clickRow(list: RecyclerView, position: Int, part: (View) -> View = { it }) {
        // A RecyclerView binds no rows until it is measured and laid out. Without this step
        // findViewHolderForAdapterPosition returns null and the !! fails.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        // part picks which view inside the row receives the tap; by default it is the whole row.
        part(list.findViewHolderForAdapterPosition(position)!!.itemView).performClick()
        TestSupport.idle()
    }

    /**
     * Searches depth-first for the first RecyclerView under view, which is how a dialog's list is
     * reached.
     */
    private fun findList(view: View): RecyclerView? = view as? RecyclerView
        ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { findList(g.getChildAt(it)) } }

    @Test
    fun settingsChangesShowInThePreviewAndOnTheBoard() {
        val (main, intent) = openSettings()
        val s = settings(intent)
        s.b.teamAMinusButton.performClick(); s.b.teamAMinusButton.performClick()   // team A -
        s.b.teamBMinusButton.performClick()                                  // team B -
        s.b.hockeyTypeLayout3.performClick()                             // hockey type 3
        s.b.boardStyleLayout5.performClick()                                    // ground style 5
        s.b.boardBgColorLayout.performClick()                                // board colour
        clickRow(findList(dialog().view)!!, 6)                          // black
        dialog().getActionButton(WhichButton.POSITIVE).performClick()
        s.b.playerSizePlusButton.performClick()                                 // player size +
        s.b.playerNameViewLayout.performClick()                                // names off
        s.b.keepScreenOnLayout.performClick()                                // keep screen on: off
        s.b.playerLabelPositionRadio.performClick()                               // position labels
        s.b.teamAPlayerColorLayout.performClick()                                   // team A colour
        clickRow(findList(dialog().view)!!, 12)                         // magenta
        dialog().getActionButton(WhichButton.POSITIVE).performClick()
        // Both teams start at 11, so two team A steps and one team B step give 9 and 10.
        assertEquals("9", s.b.teamACountText.text.toString())
        assertEquals("10", s.b.teamBCountText.text.toString())
        // hockeyTypeLayout3 gives type 2, and boardStyleLayout5 later shows as ground style 4, so
        // the numbered layouts map to values one lower.
        assertEquals(2, s.b.boardPreview1.hockeyType)
        assertEquals(Color.BLACK, s.b.boardPreview1.bgColor)
        assertFalse(s.b.playerNameSwitch.isChecked)
        // One plus step from the starting size gives 1f.
        assertEquals(1f, Utils.getFloat(ctx, "PLAYER_SIZE", 0f))
        assertFalse(Utils.getBoolean(ctx, "IS_PLAYER_NAME", true))
        assertEquals(1, Utils.getInt(ctx, "PLAYER_VIEW_TYPE", 0))

        s.onBackPressedDispatcher.onBackPressed()
        // Back press finishes settings with result code 6. The board applies the changes only when
        // that result arrives.
        assertEquals(6, shadowOf(s).resultCode)
        // Pauses before the result and resumes after it, as an activity returning to the front
        // receives one.
        main.pause()
        shadowOf(main.get()).receiveResult(intent, 6, Intent())
        main.resume(); TestSupport.idle()
        val board = (main.get().currentFragment as MainFragment).binding!!
        assertEquals(2, board.boardView.hockeyType)
        assertEquals(4, board.boardView.groundStyleType)
        // The board background takes the black picked in the dialog.
        assertEquals(Color.BLACK, (board.boardBackground.background as ColorDrawable).color)
        val players = board.touchView.playerList
        assertEquals(9, players.count { it.team == 0 })
        assertEquals(10, players.count { it.team == 1 })
        // Only team A players take the picked colour.
        assertTrue(players.filter { it.team == 0 }.all { it.color == Color.MAGENTA })
        // Keep screen on was switched off, so the flag bit is clear on the board's window.
        assertEquals(0, main.get().window.attributes.flags and WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    @Test
    fun languageScreenPickRestartsTheAppInThatLanguage_themeDialogAppliesNightMode() {
        val (main, intent) = openSettings()
        val s = settings(intent)
        s.findViewById<View>(R.id.languageDialogText)!!.performClick()
        // The dialog route offers the same two languages as the language screen; the dialog is
        // closed without a pick.
        assertEquals(2, findList(dialog().view)!!.adapter!!.itemCount)
        dialog().dismiss()
        s.b.mboundView21.performClick()
        val languageIntent = shadowOf(s).nextStartedActivityForResult.intent
        val language = TestSupport.launch(LanguageSettingsActivity::class.java, languageIntent).get()
        // Idles before reading the adapter so that queued loading has run.
        TestSupport.idle(300)
        assertEquals(2, language.binding.recyclerView.adapter!!.itemCount)
        clickRow(language.binding.recyclerView, 1)
        language.binding.okButton.performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(language).resultCode)
        shadowOf(s).receiveResult(languageIntent, Activity.RESULT_OK, shadowOf(language).resultIntent)
        assertEquals("ko", Utils.getString(ctx, "LANGUAGE", ""))
        // Picking a different language stores it and finishes settings with code 5, which is then
        // handed to the board.
        assertEquals(5, shadowOf(s).resultCode)
        assertTrue(s.isFinishing)
        shadowOf(main.get()).receiveResult(intent, 5, Intent())
        TestSupport.idle()
        // After the code 5 result, the board's resources report Korean.
        assertEquals("ko", main.get().resources.configuration.locales[0].language)

        val again = settings()
        again.b.mboundView19.performClick()
        // Row 2 of the theme dialog stores dark and sets night mode to yes.
        clickRow(findList(dialog().view)!!, 2)
        dialog().getActionButton(WhichButton.POSITIVE).performClick()
        assertEquals("dark", Utils.getString(ctx, "THEME_PREF", ""))
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
    }

    @Test
    fun teamColourThemePickSetsBothTeamColours() {
        val s = settings()
        s.b.playerThemeColorLayout.performClick()
        val themeIntent = shadowOf(s).nextStartedActivityForResult.intent
        val themes = TestSupport.launch(ThemeColorSettingActivity::class.java, themeIntent).get()
        // There are eight theme rows; row 1 sets team A to black and team B to white.
        assertEquals(8, themes.binding.mContent.adapter!!.itemCount)
        clickRow(themes.binding.mContent, 1) { (it as ViewGroup).getChildAt(0) }   // the row over the card
        // Picking a theme finishes the screen at once. Its result code and intent are then passed
        // back by hand.
        assertTrue(themes.isFinishing)
        shadowOf(s).receiveResult(themeIntent, shadowOf(themes).resultCode, shadowOf(themes).resultIntent)
        assertEquals(Color.BLACK, Utils.getInt(ctx, "TEAM_A_PLAYER_COLOR", 0))
        assertEquals(Color.WHITE, Utils.getInt(ctx, "TEAM_B_PLAYER_COLOR", 0))
    }

    @Test
    fun countsStayWithin0To11_swapExchangesCountsAndColours() {
        // Team B starts at 1, so three minus steps test the floor. The colours are made distinct
        // so the swap can be seen.
        Utils.putInt(ctx, "TEAM_B_PLAYER_COUNT", 1)
        Utils.putInt(ctx, "TEAM_A_PLAYER_COLOR", Color.RED)
        Utils.putInt(ctx, "TEAM_B_PLAYER_COLOR", Color.BLUE)
        val s = settings()
        s.b.teamAPlusButton.performClick()                                  // team A + at 11
        repeat(3) { s.b.teamBMinusButton.performClick() }                    // team B - below 0
        assertEquals("11", s.b.teamACountText.text.toString())
        assertEquals("0", s.b.teamBCountText.text.toString())
        // The stored count is clamped as well as the text.
        assertEquals(0, Utils.getInt(ctx, "TEAM_B_PLAYER_COUNT", -1))

        // mboundView15 swaps the teams: A gets 0 and B gets 11, and the colours trade places.
        s.b.mboundView15.performClick()
        assertEquals("0", s.b.teamACountText.text.toString())
        assertEquals("11", s.b.teamBCountText.text.toString())
        assertEquals(0, Utils.getInt(ctx, "TEAM_A_PLAYER_COUNT", -1))
        assertEquals(Color.BLUE, Utils.getInt(ctx, "TEAM_A_PLAYER_COLOR", 0))
        assertEquals(Color.RED, Utils.getInt(ctx, "TEAM_B_PLAYER_COLOR", 0))
        s.b.teamBMinusButton.performClick()                                  // steppers follow the swap
        assertEquals("10", s.b.teamBCountText.text.toString())
    }

    @Test
    fun resetRestoresDefaultsButLeavesKeepScreenOn() {
        // Non-default values are stored first so the reset has something to undo.
        Utils.putBoolean(ctx, "IS_KEEP_SCREEN_ON", false)
        Utils.putInt(ctx, "TEAM_A_PLAYER_COUNT", 3)
        Utils.putInt(ctx, "HOCKEY_TYPE", 2)
        val s = settings()
        s.b.playerSizePlusButton.performClick(); s.b.playerSizePlusButton.performClick()   // player size 2
        // mboundView2 opens a dialog, and the reset happens only on its positive button.
        s.b.mboundView2.performClick()
        dialog().getActionButton(WhichButton.POSITIVE).performClick()
        s.b.playerSizePlusButton.performClick()                                   // steps on from 0
        // One step after the reset gives 1f, so the reset set the size back to 0 rather than
        // leaving it at 2.
        assertEquals(1f, Utils.getFloat(ctx, "PLAYER_SIZE", -1f))
        // The team A count is back to 11 from the stored 3, and the hockey type is back to 0 from
        // 2.
        assertEquals("11", s.b.teamACountText.text.toString())
        assertEquals(0, Utils.getInt(ctx, "HOCKEY_TYPE", -1))
        // The reset skips keep screen on, so it stays off in storage and on the switch.
        assertFalse(Utils.getBoolean(ctx, "IS_KEEP_SCREEN_ON", true))
        assertFalse(s.b.keepScreenOnSwitch.isChecked)
    }

    @Test
    fun languageResultIndexPicksFromLanguages_theCurrentOneChangesNothing() {
        // With en stored, index 0 is the current language and index 1 gives ko.
        Utils.putString(ctx, "LANGUAGE", "en")
        val s = settings()
        s.b.mboundView21.performClick()
        val languageIntent = shadowOf(s).nextStartedActivityForResult.intent
        shadowOf(s).receiveResult(languageIntent, Activity.RESULT_OK, Intent().putExtra("language_index", 0))
        // Picking the language already in use does not finish settings.
        assertFalse(s.isFinishing)
        shadowOf(s).receiveResult(languageIntent, Activity.RESULT_OK, Intent().putExtra("language_index", 1))
        assertEquals("ko", Utils.getString(ctx, "LANGUAGE", ""))
        // A real change stores ko and sets result code 5, the same outcome as the language screen
        // route.
        assertEquals(5, shadowOf(s).resultCode)
    }
}
