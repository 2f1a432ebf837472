/*
 * Builds a color-picker callback that saves the picked color under DRAW_BACKGROUND_COLOR, using
 * the host dialog's context, and applies it to the fragment's draw view.
 */
package com.meldatro.apps.icehockeyboard.ui.main.main

import common.utils.Utils
import com.afollestad.materialdialogs.MaterialDialog
/**
 * 그리기 배경 변경
 */
val DrawBgColorSelectListener = { hostDialog: MaterialDialog, fragment: MainFragment ->
    { dialog: MaterialDialog, i: Int ->
        Utils.putInt(hostDialog.context, "DRAW_BACKGROUND_COLOR", i)
        fragment.binding?.drawView?.setBgColor(i)
        Unit
    }
}
