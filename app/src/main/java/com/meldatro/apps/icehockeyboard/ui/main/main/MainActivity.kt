/*
 * Decides which screen the navigation host shows and keeps the board screen current.
 * currentFragment reads the host's primary fragment; switchMainContent uses it to pop back to
 * nav_main when another screen is on top, then redraws the board's three views through
 * runBoardStateRoutine. Settings open through settingLauncher, whose result code picks between
 * recreating the activity and refreshing the board, and each resume re-applies the keep-screen-on
 * flag from preferences.
 */
package com.meldatro.apps.icehockeyboard.ui.main.main

import android.content.Intent
import android.view.View
import android.view.WindowManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import base.BaseActivity
import binding.MainActivityBindingBase
import com.meldatro.apps.icehockeyboard.R
import com.meldatro.apps.icehockeyboard.ui.purchase.RemoveAdsActivity
import com.meldatro.apps.icehockeyboard.ui.setting.SettingActivity
import common.utils.Utils
import viewmodel.MainViewModel

/**
 * Hosts the board screen (MainFragment, the start destination) and the board list
 * (BoardListFragment) in the navigation host R.id.fragment_container.
 */
class MainActivity : BaseActivity<MainActivityBindingBase, MainViewModel>(
    R.layout.activity_main,
    MainViewModel::class
) {

    /**
     * Null when the container holds no NavHostFragment, which turns every navigation step below
     * into a no-op.
     */
    private val navHostFragment: NavHostFragment?
        get() = supportFragmentManager.findFragmentById(R.id.fragment_container) as? NavHostFragment

    /**
     * The fragment the navigation host shows now.
     */
    val currentFragment: Fragment?
        get() = navHostFragment?.childFragmentManager?.primaryNavigationFragment

    // Result 5: the language changed, so the screen is rebuilt. Result 6: back from settings,
    // so the board shows the changed settings.
    private val settingLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        when (result.resultCode) {
            // Any other result code leaves the screen as it is.
            5 -> recreate()
            6 -> (currentFragment as? MainFragment)?.refreshBoard()
        }
    }

    override fun onResume() {
        super.onResume()
        // IS_KEEP_SCREEN_ON is written by the settings screen (default on).
        if (Utils.getBoolean(this, "IS_KEEP_SCREEN_ON", true)) {
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
    }

    /**
     * After a board-changing action: the board screen is shown (the list is popped if it is on
     * top) and redrawn.
     */
    fun switchMainContent() {
        if (currentFragment !is MainFragment) {
            // With inclusive false, popBackStack removes every destination above nav_main and
            // leaves nav_main on top.
            navHostFragment?.navController?.popBackStack(R.id.nav_main, false)
        }
        runBoardStateRoutine()
    }

    /**
     * Redraws the board screen's rink, players and drawing.
     */
    fun runBoardStateRoutine() {
        // Does nothing unless the board screen is shown and its binding exists.
        val binding = (currentFragment as? MainFragment)?.binding ?: return
        // invalidate only schedules each view to redraw on the next frame.
        binding.boardView.invalidate()
        binding.touchView.invalidate()
        binding.drawView.invalidate()
    }

    /**
     * Takes the clicked View so that a layout's onClick attribute can name this method.
     */
    fun onClickRemoveAds(view: View) {
        startActivity(Intent(this, RemoveAdsActivity::class.java))
    }

    fun onClickSetting(view: View) {
        // Launched through settingLauncher rather than startActivity, so the result code comes
        // back to its callback.
        settingLauncher.launch(Intent(this, SettingActivity::class.java))
    }
}
