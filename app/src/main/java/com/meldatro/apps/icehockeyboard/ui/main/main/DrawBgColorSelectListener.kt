package com.meldatro.apps.icehockeyboard.ui.main.main

import common.utils.Utils as BoardPrefs
import com.afollestad.materialdialogs.MaterialDialog as ActionDialog

/**
 * 그리기 배경 변경
 */
val DrawBgColorSelectListener = { hostDialog: ActionDialog, fragment: MainFragment ->
    { dialog: ActionDialog, i: Int ->
        BoardPrefs.putInt(hostDialog.context, "DRAW_BACKGROUND_COLOR", i)
        // The colour is saved before it is applied, so the stored value matches the view.
        fragment.binding?.drawView?.setBgColor(i)
        Unit
    }
}
