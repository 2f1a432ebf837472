/*
 * No-op MaterialDialog callback for dialog buttons that need no action of their own.
 */
package com.meldatro.apps.icehockeyboard.ui.main.main

import com.afollestad.materialdialogs.MaterialDialog
val EmptyDialogAction = { it: MaterialDialog ->
    // do nothing
}
