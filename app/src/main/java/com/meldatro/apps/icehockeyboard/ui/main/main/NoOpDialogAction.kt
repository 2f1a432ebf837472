package com.meldatro.apps.icehockeyboard.ui.main.main

import com.afollestad.materialdialogs.MaterialDialog as ColorPickerDialog

/**
 * Shared handler for dialog callbacks that must do nothing. As an object, one instance serves
 * every caller.
 */
object NoOpDialogAction : (ColorPickerDialog) -> Unit {
    override operator fun invoke(it: ColorPickerDialog) {
        onDialogIgnored(it)
    }

    private fun onDialogIgnored(it: ColorPickerDialog) {
        // Intentionally does nothing.
    }
}
