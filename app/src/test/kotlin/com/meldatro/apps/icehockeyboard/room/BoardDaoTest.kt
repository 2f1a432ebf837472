/*
 * Exercises the board table through the DAO from DatabaseManager, and BoardInfo's Parcelable round
 * trip. The DAO test runs inside TestSupport.offMain, and tearDown resets the database so rows do
 * not carry over between tests. The order checks rely on orderKey, which the test writes itself.
 */
package com.meldatro.apps.icehockeyboard.room

import android.os.Parcel
import androidx.test.core.app.ApplicationProvider
import com.meldatro.apps.icehockeyboard.TestSupport
import com.meldatro.apps.icehockeyboard.room.database.DatabaseManager
import model.BoardInfo
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BoardDaoTest {
    private val dao = DatabaseManager.getInstance(ApplicationProvider.getApplicationContext())!!.boardDao()

    @After
    fun tearDown() = TestSupport.resetDatabase()

    @Test
    fun boardsInsertUpdateReorderAndDelete() = TestSupport.offMain {
        val json = "{\"hockeyType\":2,\"playerList\":[]}"
        dao.insert(BoardInfo("first", json))
        dao.insert(BoardInfo("second", "{}"))
        dao.insert(BoardInfo("third", "{}"))
        // unordered rows: newest first
        assertEquals(listOf("third", "second", "first"), dao.getAll().map { it.name })

        // the list screen writes orderKey = count - index after a drag
        val moved = dao.getAll().toMutableList().apply { add(0, removeAt(2)) }
        // Moving first from the end to the front gives [first, third, second] with orderKey 3, 2,
        // 1. Reading back in the same order shows that rows come out by orderKey from high to low.
        moved.forEachIndexed { i, b -> b.orderKey = moved.size - i }
        dao.updateAll(moved)
        assertEquals(listOf("first", "third", "second"), dao.getAll().map { it.name })

        val first = dao.getAll()[0].apply { name = "renamed"; time = 5L }
        dao.update(first)
        // update changes the row in place, so the count stays 3.
        assertEquals(3, dao.getAll().size)
        // json keeps its inserted value because only name and time changed.
        assertEquals(listOf("renamed", json, 5L), dao.getAll()[0].let { listOf(it.name, it.json, it.time) })

        // After the reorder, index 1 is third, so renamed and second remain.
        dao.delete(dao.getAll()[1])
        assertEquals(listOf("renamed", "second"), dao.getAll().map { it.name })
        dao.deleteAll()
        assertEquals(0, dao.getAll().size)
    }

    @Test
    fun boardRecordSurvivesParcel() {
        // Every field is set explicitly, so a field left out of the parcel would break the
        // equality check.
        val board = BoardInfo(4, "name", "{}", 1L, 2L, 3, false)
        val parcel = Parcel.obtain()
        board.writeToParcel(parcel, 0)
        // Rewinds before reading, because writing leaves the position at the end of the data.
        parcel.setDataPosition(0)
        assertEquals(board, BoardInfo.createFromParcel(parcel))
    }
}
