/*
 * Overwrites the fragment's selected board record with the current board state. launchSuspend
 * builds the same BoardInfoData snapshot as a copy save: players, equipment and drawn paths from
 * the views plus stored settings, serialized with toJsonString. It writes the given name, JSON and
 * current time into fragment.selectedBoardInfo and updates that row through the board DAO. It then
 * runs ShowSaveSuccessCoroutine on the main dispatcher.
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
import constants.PrefKeys
import logging.Logger

class SaveBoardStateCoroutine(
    private val fragment: MainFragment,
    private val dialog: MaterialDialog,
    private val name: String) {

    suspend fun launchSuspend() {
        val savedBoardData = BoardInfoData()
        // Requires binding and touchView to be non-null; otherwise !! throws before the record is
        // touched.
        savedBoardData.playerList = fragment.binding?.touchView?.playerList!!
        savedBoardData.equipmentList = fragment.binding?.touchView?.equipmentList!!
        savedBoardData.boardBgColor = Utils.getInt(
            fragment.requireContext(), "BOARD_BACKGROUND_COLOR", ContextCompat.getColor(
                fragment.requireContext(), R.color.default_backboard_bg))

        // Unset settings fall back to defaults, e.g. no stored PLAYER_VIEW_TYPE gives 0 and no
        // IS_VISIBLE_BALL gives false.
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

        // Mutates the fragment's selected record in place; when it is null this block is skipped.
        fragment.selectedBoardInfo?.apply {
            this.name = this@SaveBoardStateCoroutine.name
            this.json = resultJson
            this.time = System.currentTimeMillis()
        }
        val boardDao = DatabaseManager.getInstance(dialog.context)?.boardDao()
        // A null selectedBoardInfo makes !! throw here, so the update needs a selected board; a
        // null DAO skips the update without error.
        boardDao?.update(fragment.selectedBoardInfo!!)
        // The success step shows a toast and changes view visibility, which must happen on the
        // main thread.
        withContext(Dispatchers.Main) {
            ShowSaveSuccessCoroutine(fragment).launchSuspend()
        }
    }


}
