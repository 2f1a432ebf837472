/*
 * Builds the Room database "board.db" once per process and gives every caller the same instance.
 */
package com.meldatro.apps.icehockeyboard.room.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import model.BoardInfo

/**
 * The app's one database of saved boards.
 */
@Database(entities = [BoardInfo::class], version = 1, exportSchema = false)
abstract class DatabaseManager : RoomDatabase() {
    abstract fun boardDao(): BoardDao

    companion object {
        @Volatile
        private var instance: DatabaseManager? = null

        @JvmStatic
        fun getInstance(context: Context?): DatabaseManager? {
            // A null context cannot build the database, so the call returns whatever instance
            // exists, which is null before the first call with a context.
            if (context == null) return instance
            // The @Volatile read skips the lock once the database is built, and the second read
            // inside the lock stops two threads from each building one.
            return instance ?: synchronized(this) {
                instance ?: Room.databaseBuilder(context.applicationContext, DatabaseManager::class.java, "board.db")
                    .build().also { instance = it }
            }
        }

        @JvmStatic
        fun getDatabase(context: Context?): DatabaseManager? = getInstance(context)
    }
}
