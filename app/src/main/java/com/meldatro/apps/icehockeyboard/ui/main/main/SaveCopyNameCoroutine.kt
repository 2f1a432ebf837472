/*
 * Takes a board's name and starts SaveBoardCopyCoroutine on a new IO coroutine, which inserts a
 * snapshot of the current board as a new record; launchSuspend returns without waiting.
 */
package com.meldatro.apps.icehockeyboard.ui.main.main

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import model.BoardInfo
import logging.Logger
import com.afollestad.materialdialogs.MaterialDialog
class SaveCopyNameCoroutine(
    private val board: BoardInfo,
    private val fragment: MainFragment,
    private val dialog: MaterialDialog
) {
    /**
     * The copy takes board's current name, and the insert runs later on Dispatchers.IO.
     */
    fun launchSuspend() {
        // A null name becomes an empty string, so the copy is still inserted.
        val name = board.name ?: ""
        Logger.log("name : $name")
        CoroutineScope(Dispatchers.IO).launch {
            SaveBoardCopyCoroutine(fragment, dialog, name).launchSuspend()
        }
    }
}
