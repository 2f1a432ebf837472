/*
 * Checks that a board's data survives a round trip through JSON and through a Parcel. The data
 * covers players, equipment, counts, strokes with their paint, and undone strokes. Both routes
 * share one assertion helper. That helper checks stroke order by paint colour and stroke content
 * by comparing each path's JSON.
 */
package com.meldatro.apps.icehockeyboard.data

import android.os.Parcel
import com.divyanshu.draw.widget.MyPath
import com.divyanshu.draw.widget.PaintOptions
import com.fasterxml.jackson.core.type.TypeReference
import common.utils.JsonHelper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BoardInfoDataTest {

    /**
     * Three strokes with colours 0, 1 and 2 and distinct points, plus one undone stroke, so order
     * and content can both be told apart.
     */
    private fun board(): BoardInfoData = BoardInfoData().apply {
        playerList = arrayListOf(PlayerInfoData(7L, "Kim", 1, 9, 10f, 20f, 30f, 0xFF112233.toInt()).apply { position = "C" })
        equipmentList = arrayListOf(EquipmentInfoData(8L, "puck", 40f, 50f, 5f))
        hockeyType = 2
        teamBPlayerCount = 4
        for (i in 0..2) {
            paths[MyPath().apply { moveTo(1f + i, 2f); lineTo(3f, 4f + i) }] = PaintOptions().apply { color = i }
        }
        undonePaths[MyPath().apply { moveTo(5f, 6f) }] = PaintOptions()
    }

    private fun assertSameBoard(expected: BoardInfoData, actual: BoardInfoData) {
        val p = actual.playerList[0]
        // Compared as one list, so a failure shows every player field at once.
        assertEquals(listOf(7L, "Kim", 1, 9, "C", 10f, 20f, 30f, 0xFF112233.toInt()),
            listOf(p.uniqueKey, p.name, p.team, p.number, p.position, p.circleX, p.circleY, p.radius, p.color))
        assertEquals("puck", actual.equipmentList[0].type)
        assertEquals(40f, actual.equipmentList[0].circleX)
        assertEquals(listOf(2, 4), listOf(actual.hockeyType, actual.teamBPlayerCount))
        // the strokes keep their order, their recorded actions and their paint
        assertEquals(expected.paths.values.map { it.color }, actual.paths.values.map { it.color })
        // Paths are compared through their JSON rather than by equality, which covers every
        // recorded move and line.
        assertEquals(expected.paths.keys.map { JsonHelper.instance.toJson(it) }, actual.paths.keys.map { JsonHelper.instance.toJson(it) })
        assertEquals(1, actual.undonePaths.size)
        // lastPaths was never filled, so it must come back empty.
        assertEquals(0, actual.lastPaths.size)
    }

    @Test
    fun boardSurvivesJson() {
        val board = board()
        val json = board.toJsonString()
        val back = JsonHelper.getInstance()!!.fromJson(json, object : TypeReference<BoardInfoData>() {})!!
        assertSameBoard(board, back)
    }

    @Test
    fun boardSurvivesParcel() {
        val board = board()
        val parcel = Parcel.obtain()
        board.writeToParcel(parcel, 0)
        // Rewinds the parcel so reading starts at the first written value.
        parcel.setDataPosition(0)
        assertSameBoard(board, BoardInfoData.createFromParcel(parcel))
    }

    @Test
    fun drawingSurvivesJsonAndParcel() {
        val draw = DrawInfoData().apply { paths.putAll(board().paths) }
        val fromJson = JsonHelper.instance.fromJson(draw.toJsonString(), object : TypeReference<DrawInfoData>() {})!!
        val parcel = Parcel.obtain()
        draw.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        val fromParcel = DrawInfoData.CREATOR.createFromParcel(parcel)
        for (back in listOf(fromJson, fromParcel)) {
            assertEquals(listOf(0, 1, 2), back.paths.values.map { it.color })
        }
        // An empty drawing serialises to an empty string rather than to a JSON object.
        assertEquals("", DrawInfoData().toJsonString())
    }
}
