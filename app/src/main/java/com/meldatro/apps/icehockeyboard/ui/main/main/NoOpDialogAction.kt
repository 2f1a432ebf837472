/*
 * Serves as a dialog callback that takes the MaterialDialog and does nothing, for buttons that
 * need no action.
 */
package com.meldatro.apps.icehockeyboard.ui.main.main

import com.afollestad.materialdialogs.MaterialDialog
object NoOpDialogAction : (MaterialDialog) -> Unit {
    override operator fun invoke(it: MaterialDialog) {
        onDialogIgnored(it)
    }

    private fun onDialogIgnored(it: MaterialDialog) {
        // Intentionally does nothing.
    }
}
