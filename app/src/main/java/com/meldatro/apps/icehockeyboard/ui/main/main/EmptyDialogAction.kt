package com.meldatro.apps.icehockeyboard.ui.main.main

import com.afollestad.materialdialogs.MaterialDialog as ActionDialog

/**
 * Dialog handler that ignores its dialog and does nothing.
 */
val EmptyDialogAction = { it: ActionDialog ->
    // do nothing
}
