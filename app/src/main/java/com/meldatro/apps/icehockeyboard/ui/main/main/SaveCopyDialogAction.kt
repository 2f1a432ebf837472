/*
 * Confirm handler for the copy dialog: when invoked it starts SaveCopyNameCoroutine in a new
 * IO-dispatched scope with the stored board, fragment and dialog, and returns at once.
 */
package com.meldatro.apps.icehockeyboard.ui.main.main

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import model.BoardInfo
import com.afollestad.materialdialogs.MaterialDialog
class SaveCopyDialogAction(
    private val board: BoardInfo,
    private val fragment: MainFragment,
    private val dialog: MaterialDialog
) : (MaterialDialog) -> Unit {

    override operator fun invoke(dialog: MaterialDialog) {
        // Uses the constructor's dialog rather than the invoked one.
        onCopyConfirmed(this.dialog)
    }

    private fun onCopyConfirmed(dialog: MaterialDialog){
        CoroutineScope(Dispatchers.IO).launch {
            SaveCopyNameCoroutine(board, fragment, dialog).launchSuspend()
        }
    }
}
