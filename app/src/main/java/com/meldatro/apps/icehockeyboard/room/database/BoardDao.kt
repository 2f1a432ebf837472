/*
 * Room generates this data-access object for the board table. getAll orders boards by orderKey,
 * highest first, and by the higher id first when orderKey ties; insert returns the new row id.
 */
package com.meldatro.apps.icehockeyboard.room.database

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import model.BoardInfo

@Dao
interface BoardDao {
    @Query("SELECT * FROM board ORDER BY orderKey DESC, id DESC")
    fun getAll(): List<BoardInfo>

    @Insert
    fun insert(board: BoardInfo): Long

    @Update
    fun update(board: BoardInfo)

    @Update
    fun updateAll(boards: List<BoardInfo>)

    @Delete
    fun delete(board: BoardInfo)

    @Query("DELETE FROM board")
    fun deleteAll()
}
