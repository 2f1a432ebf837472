package com.meldatro.apps.icehockeyboard.ui.main.main

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import model.BoardInfo as BoardItem
import com.afollestad.materialdialogs.MaterialDialog as ColorPickerDialog

class SaveBoardDialogAction(
    private val board: BoardItem,
    private val fragment: MainFragment,
    private val dialog: ColorPickerDialog
) : (ColorPickerDialog) -> Unit {

    /**
     * The dialog argument is not used; the dialog given to the constructor supplies the context.
     */
    override operator fun invoke(dialog: ColorPickerDialog) {
        onSaveConfirmed(this.dialog)
    }

    private fun onSaveConfirmed(dialog: ColorPickerDialog){
        // The nested coroutine launches again on IO, so this only starts the work and returns at
        // once.
        CoroutineScope(Dispatchers.IO).launch {
            SaveBoardNameCoroutine(board, fragment, dialog).launchSuspend()
        }
    }
}
