package com.meldatro.apps.icehockeyboard.ui.main.main

import dialogs.ActionDialog

/**
 * Dialog handler that ignores its dialog and does nothing.
 */
val EmptyDialogAction = { it: ActionDialog ->
    // do nothing
}
