/*
 * Handles a color chosen in a MaterialDialog picker. It applies the color to the drawing view and
 * both preview circles, highlights the custom palette swatch, and stores the color and a fixed
 * palette index in preferences through the color dialog's context.
 */
package com.meldatro.apps.icehockeyboard.ui.main.main

import common.utils.Utils
import com.afollestad.materialdialogs.MaterialDialog
class PaletteColorListener(
    private val colorDialog: MaterialDialog,
    private val fragment: MainFragment
) : (MaterialDialog, Int) -> Unit {

    override fun invoke(dialog: MaterialDialog, color: Int) {
        val prefs = Utils
        prefs.putInt(colorDialog.context, "DRAW_PALETTE_CUSTOM_COLOR", color)
        fragment.binding?.drawView?.setColor(color)
        fragment.binding?.circleSmall?.setColor(color)
        fragment.binding?.circleLarge?.setColor(color)
        fragment.highlightColorView(fragment.binding?.palette?.customColorView)
        fragment.binding?.palette?.customColorView?.let { prefs.setColor(it, color) }
        // Written as 8 on every pick, whatever index was stored before.
        prefs.putInt(colorDialog.context, "DRAW_PALETTE_COLOR_INDEX", 8)
    }
}
