package com.meldatro.apps.icehockeyboard.ui.main.main

import prefs.BoardPrefs
import dialogs.ActionDialog

// 보드 설정을 초기화하고 화면을 다시 구성
val ResetBoardAction = { dialog: ActionDialog, fragment: MainFragment ->
    { it: ActionDialog ->
        BoardPrefs.clear(dialog.context)
        // Preferences are cleared first, so the rebuild below reads default values.
        fragment.slideViewOf(fragment.binding?.toolsLayout, false)
        fragment.runInitComponents()
        Unit
    }
}
