/*
 * Runs at process start, before any activity: it hands the application to AppState, then applies
 * the THEME_PREF theme, "default" when unset.
 */
package com.meldatro.apps.icehockeyboard

import android.app.Application
import app.AppState
import appsettings.ThemeManager
import common.utils.Utils

/**
 * Keeps the application and the top activity in AppState and applies the stored theme.
 */
class BoardApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        AppState.attach(this)
        ThemeManager.apply(Utils.getString(this, "THEME_PREF", "default"))
    }
}
