package com.meldatro.apps.icehockeyboard.ui.main.main

import dialogs.ActionDialog

val ClearDrawAction = { fragment: MainFragment ->
    { it: ActionDialog ->
        fragment.binding?.drawView?.j()
        fragment.slideViewOf(fragment.binding?.toolsLayout, false)
        // The fragment must be attached to MainActivity, or this cast throws.
        val mainActivity = fragment.activity as MainActivity
        mainActivity.runBoardStateRoutine()
        Unit
    }
}
