package com.meldatro.apps.icehockeyboard.ui.main.main

import P2.Prefs
import s1.ColorPickerDialog

/**
 * The custom color is stored before the views change, so it is kept even if the binding is gone
 * and the view updates are skipped.
 */
class PaletteColorListener(
    private val colorDialog: ColorPickerDialog,
    private val fragment: MainFragment
) : (ColorPickerDialog, Int) -> Unit {

    override fun invoke(dialog: ColorPickerDialog, color: Int) {
        val prefs = Prefs
        prefs.putInt(colorDialog.context, "DRAW_PALETTE_CUSTOM_COLOR", color)
        fragment.binding?.drawView?.setColor(color)
        fragment.binding?.circleSmall?.setColor(color)
        fragment.binding?.circleLarge?.setColor(color)
        fragment.onHighlightColor(fragment.binding?.colorPaletteView?.slot7)
        // Throws if the binding or palette view is null, unlike the safe calls above, which just
        // skip.
        prefs.applyColor(fragment.binding?.colorPaletteView?.slot7!!, color)
        prefs.putInt(colorDialog.context, "DRAW_PALETTE_COLOR_INDEX", 8)
    }
}
