package com.meldatro.apps.icehockeyboard.ui.main.main

import common.utils.Utils
import com.afollestad.materialdialogs.MaterialDialog
// 보드 설정을 초기화하고 화면을 다시 구성
val ResetBoardAction = { dialog: MaterialDialog, fragment: MainFragment ->
    { it: MaterialDialog ->
        Utils.clear(dialog.context)
        // Utils.clear runs before this, so initComponents rebuilds the screen only after the
        // values stored for the outer dialog's context have been cleared.
        fragment.slideView(fragment.binding?.toolsLayout, false)
        fragment.initComponents()
        Unit
    }
}
