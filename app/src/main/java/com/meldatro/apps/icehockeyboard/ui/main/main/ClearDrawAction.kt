/*
 * Builds, for a given MainFragment, a MaterialDialog callback that calls the draw view's j(),
 * slides the tools layout away and reruns the activity's board state routine.
 */
package com.meldatro.apps.icehockeyboard.ui.main.main

import com.afollestad.materialdialogs.MaterialDialog
val ClearDrawAction = { fragment: MainFragment ->
    { it: MaterialDialog ->
        fragment.binding?.drawView?.j()
        fragment.slideView(fragment.binding?.toolsLayout, false)
        val mainActivity = fragment.activity as MainActivity
        mainActivity.runBoardStateRoutine()
        Unit
    }
}
