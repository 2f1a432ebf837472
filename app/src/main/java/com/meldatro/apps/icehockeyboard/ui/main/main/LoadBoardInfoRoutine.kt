/*
 * Restores a saved board from selectedBoardInfo's JSON. After parsing, the rest of the work runs
 * on the main dispatcher. Each setting is applied to the views and saved through Utils, and the
 * player, equipment and path lists are re-serialized under their stored keys. A posted task then
 * redraws the views and passes the paths to drawView. Finally the board is shown, the progress bar
 * is hidden and the activity's board state routine is rerun.
 */
package com.meldatro.apps.icehockeyboard.ui.main.main

import util.StringUtils
import com.meldatro.apps.icehockeyboard.data.BoardInfoData
import com.meldatro.apps.icehockeyboard.data.DrawInfoData
import com.meldatro.apps.icehockeyboard.data.EquipmentInfoData
import com.fasterxml.jackson.core.type.TypeReference
import common.utils.JsonHelper
import common.utils.Utils
import android.os.Handler
import android.os.Looper
import android.view.View
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.Logger

/**
 * 불러오기 액션 루틴 수행
 */
suspend fun MainFragment.runLoadBoardInfoRoutine() {
    // This parse is not moved to another dispatcher, so it runs on whatever context the caller's
    // coroutine uses; only the block below switches to Main.
    val boardInfoData = JsonHelper.instance?.fromJson(
        selectedBoardInfo?.json,
        object : TypeReference<BoardInfoData?>() {}
    )

    withContext(Dispatchers.Main) {
        // Each board setting is applied to the view and also saved, so the stored value matches
        // what is shown. Missing or unreadable board JSON parses to null and changes nothing.
        val boardBgColor = boardInfoData?.boardBgColor ?: return@withContext
        binding?.boardBackground?.setBackgroundColor(boardBgColor)
        Utils.putInt(
            requireContext(),
            "BOARD_BACKGROUND_COLOR",
            boardBgColor
        )

        val hockeyType = boardInfoData?.hockeyType!!
        binding?.boardView?.hockeyType = hockeyType
        Utils.putInt(
            requireContext(),
            "HOCKEY_TYPE",
            hockeyType
        )

        val groundStyleType = boardInfoData?.groundStyleType!!
        binding?.boardView?.groundStyleType = groundStyleType
        Utils.putInt(
            requireContext(),
            "GROUND_STYLE_TYPE",
            groundStyleType
        )
        // Redraws the board now that the hockey type and ground style may have changed.
        binding?.boardView?.invalidate()


        // These player settings are only saved here; none of them is pushed into a view in this
        // routine.
        Utils.putBoolean(requireContext(), "IS_PLAYER_NAME", boardInfoData.visiblePlayerName)
        Utils.putInt(requireContext(), "PLAYER_VIEW_TYPE", boardInfoData.playerViewType)
        Utils.putInt(requireContext(), "TEAM_A_PLAYER_COLOR", boardInfoData.teamAPlayerColor)
        Utils.putInt(requireContext(), "TEAM_B_PLAYER_COLOR", boardInfoData.teamBPlayerColor)
        Utils.putFloat(requireContext(), "PLAYER_SIZE", boardInfoData.playerSize)
        Utils.putInt(requireContext(), "TEAM_A_PLAYER_COUNT", boardInfoData.teamAPlayerCount)
        Utils.putInt(requireContext(), "TEAM_B_PLAYER_COUNT", boardInfoData.teamBPlayerCount)

        binding?.touchView?.setPlayerList(boardInfoData?.playerList!!)
        binding?.touchView?.setEquipmentList(boardInfoData?.equipmentList!!)

        // Both buttons get the same visibleBall state, and the hockey type check below decides
        // which one is visible; for example, hockeyType 0 shows the puck button and hides the ball
        // button.
        binding?.puckButton?.isSelected = boardInfoData.visibleBall
        binding?.ballButton?.isSelected = boardInfoData.visibleBall
        Utils.putBoolean(context, "IS_VISIBLE_BALL", boardInfoData.visibleBall)

        // 하키 타입에 따라 보이는 버튼 전환
        if (hockeyType == 0) {
            binding?.puckButton?.visibility = View.VISIBLE
            binding?.ballButton?.visibility = View.GONE
        } else {
            binding?.puckButton?.visibility = View.GONE
            binding?.ballButton?.visibility = View.VISIBLE
        }

        // The loaded player list is written back as PLAYER_LIST_INFO_JSON; if serialization
        // returns null, the value stored earlier is kept.
        val playersListInfoJson = JsonHelper.instance?.toJson(boardInfoData?.playerList!!)

        Logger.log("## playerListInfoJson : $playersListInfoJson")

        if (playersListInfoJson != null) {
            Utils.putString(context, "PLAYER_LIST_INFO_JSON", playersListInfoJson)
        }

        // This reads touchView's list, which was just set from the loaded board. A board with no
        // equipment, or a null binding, therefore stores an empty string and clears equipment
        // saved from an earlier board.
        val equipmentList: List<EquipmentInfoData>? = binding?.touchView?.equipmentList
        if (!StringUtils.isEmpty(equipmentList)) {
            val equipmentListInfoJson = JsonHelper.instance?.toJson(boardInfoData?.equipmentList!!)

            Logger.log("## equipmentListInfoJson : $equipmentListInfoJson")

            if (equipmentListInfoJson != null) {
                Utils.putString(context, "EQUIPMENT_LIST_INFO_JSON", equipmentListInfoJson)
            }
        } else {
            Utils.putString(context, "EQUIPMENT_LIST_INFO_JSON", "")
        }

        Logger.log("boardInfoData.paths : " + boardInfoData.paths)
        Logger.log("boardInfoData.lastPaths : " + boardInfoData.lastPaths)
        Logger.log("boardInfoData.undonePaths : " + boardInfoData.undonePaths)

        // Only the three path lists are copied into DrawInfoData and stored as DRAW_INFO_JSON.
        val drawInfoData = DrawInfoData()
        drawInfoData.paths = boardInfoData.paths
        drawInfoData.lastPaths = boardInfoData.lastPaths
        drawInfoData.undonePaths = boardInfoData.undonePaths

        val drawInfoJson = drawInfoData.toJsonString()

        Logger.log("## drawInfoJson : $drawInfoJson")

        Utils.putString(context, "DRAW_INFO_JSON", drawInfoJson)

        // A zero-delay post still runs later, as a new main-looper message after this block
        // finishes. The redraw and the drawView call therefore happen after boardLayout is made
        // visible and runBoardStateRoutine has been called.
        Handler(Looper.getMainLooper()).postDelayed({
            binding?.boardView?.invalidate()
            binding?.touchView?.invalidate()

            binding?.drawView?.l(boardInfoData.paths, boardInfoData.lastPaths, boardInfoData.undonePaths)

        }, 0)

        binding?.boardLayout?.visibility = View.VISIBLE
        binding?.progressBar?.visibility = View.GONE

        (activity as MainActivity).runBoardStateRoutine()

    }
}
