/*
 * Saves the current board as a new database record. launchSuspend gathers players, equipment and
 * drawn paths from the fragment's views plus the board settings stored through Utils, and
 * serializes them with toJsonString. It inserts a BoardInfo under the given name, then runs
 * ShowCopySuccessCoroutine on the main dispatcher. The fragment must be attached and its binding
 * set while this runs.
 */
package com.meldatro.apps.icehockeyboard.ui.main.main

import androidx.core.content.ContextCompat
import com.meldatro.apps.icehockeyboard.R
import com.meldatro.apps.icehockeyboard.data.BoardInfoData
import com.meldatro.apps.icehockeyboard.room.database.DatabaseManager
import common.utils.Utils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.afollestad.materialdialogs.MaterialDialog
import model.BoardInfo
import constants.PrefKeys
import logging.Logger

class SaveBoardCopyCoroutine(
    private val fragment: MainFragment,
    private val dialog: MaterialDialog,
    private val name: String) {

    suspend fun launchSuspend() {
        val savedBoardData = BoardInfoData()
        // The !! throws NullPointerException if binding or touchView is null, ending the save
        // before anything is written.
        savedBoardData.playerList = fragment.binding?.touchView?.playerList!!
        savedBoardData.equipmentList = fragment.binding?.touchView?.equipmentList!!
        // Reads through the fragment's context, which requireContext demands be attached; the
        // other settings use the dialog's context.
        savedBoardData.boardBgColor = Utils.getInt(
            fragment.requireContext(), "BOARD_BACKGROUND_COLOR", ContextCompat.getColor(
                fragment.requireContext(), R.color.default_backboard_bg))

        // Each unset setting falls back to its default, e.g. no stored PLAYER_SIZE gives 0.0f and
        // no IS_PLAYER_NAME gives true.
        savedBoardData.hockeyType = Utils.getInt(dialog.context, "HOCKEY_TYPE", 0)
        savedBoardData.groundStyleType = Utils.getInt(dialog.context, "GROUND_STYLE_TYPE", 0)
        savedBoardData.playerSize = Utils.getFloat(dialog.context, "PLAYER_SIZE", 0.0f)
        savedBoardData.visiblePlayerName = Utils.getBoolean(dialog.context, "IS_PLAYER_NAME", true)
        savedBoardData.playerViewType = Utils.getInt(dialog.context, "PLAYER_VIEW_TYPE", 0)
        savedBoardData.teamAPlayerColor = Utils.getInt(dialog.context, "TEAM_A_PLAYER_COLOR", ContextCompat.getColor(dialog.context, R.color.default_team_a_color))
        savedBoardData.teamBPlayerColor = Utils.getInt(dialog.context, "TEAM_B_PLAYER_COLOR", ContextCompat.getColor(dialog.context, R.color.default_team_b_color))
        savedBoardData.teamAPlayerCount = Utils.getInt(dialog.context, "TEAM_A_PLAYER_COUNT", PrefKeys.defaultPlayerCount())
        savedBoardData.teamBPlayerCount = Utils.getInt(dialog.context, "TEAM_B_PLAYER_COUNT", PrefKeys.defaultPlayerCount())
        savedBoardData.visibleBall = Utils.getBoolean(dialog.context, "IS_VISIBLE_BALL", false)
        savedBoardData.paths = fragment.binding?.drawView!!.paths
        savedBoardData.lastPaths = fragment.binding?.drawView!!.lastPaths
        savedBoardData.undonePaths = fragment.binding?.drawView!!.undonePaths
        val resultJson = savedBoardData.toJsonString()
        Logger.log("resultJson : $resultJson")

        // A fresh record gets only a name, json and the current time in milliseconds; every other
        // field keeps BoardInfo's defaults.
        val boardInfo = BoardInfo().apply {
            // Qualified with the class label because inside apply a bare name resolves to
            // BoardInfo's own name.
            this.name = this@SaveBoardCopyCoroutine.name
            this.json = resultJson
            this.time = System.currentTimeMillis()
        }
        val boardDao = DatabaseManager.getInstance(dialog.context)?.boardDao()
        // If getInstance returns null the insert is skipped, yet the success step below still
        // runs.
        boardDao?.insert(boardInfo)

        // The success step shows a toast and touches views, which needs the main thread.
        withContext(Dispatchers.Main) {
            ShowCopySuccessCoroutine(fragment).launchSuspend()
        }
    }


}
