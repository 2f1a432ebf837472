/*
 * Takes the board's name, using an empty string when it is null, and starts
 * SaveBoardStateCoroutine with it in a new IO-dispatched scope.
 */
package com.meldatro.apps.icehockeyboard.ui.main.main

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import model.BoardInfo
import logging.Logger
import com.afollestad.materialdialogs.MaterialDialog
class SaveBoardNameCoroutine(
    private val board: BoardInfo,
    private val fragment: MainFragment,
    private val dialog: MaterialDialog
) {
    fun launchSuspend() {
        val name = board.name ?: ""
        Logger.log("name : $name")
        // Not awaited, so this method returns before the update finishes.
        CoroutineScope(Dispatchers.IO).launch {
            SaveBoardStateCoroutine(fragment, dialog, name).launchSuspend()
        }
    }
}
