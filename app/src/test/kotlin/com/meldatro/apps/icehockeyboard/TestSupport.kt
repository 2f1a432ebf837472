/*
 * Shared Robolectric steps used by every test class. launch registers the startup provider, builds
 * an activity and drains the looper. offMain runs blocking database work on a worker thread.
 * resetDatabase drops the database singleton. The test classes call resetDatabase after each test,
 * because the static instance would otherwise outlive the fresh application Robolectric makes for
 * the next test.
 */
package com.meldatro.apps.icehockeyboard

import android.app.Activity
import android.os.Looper
import androidx.startup.InitializationProvider
import com.meldatro.apps.icehockeyboard.room.database.DatabaseManager
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** Shared steps of the Robolectric tests: start an activity as the system does, run queued work. */
object TestSupport {
    /**
     * The optional intent becomes the activity's launch intent, and the looper is drained before
     * the controller is returned.
     */
    fun <T : Activity> launch(type: Class<T>, intent: android.content.Intent? = null): ActivityController<T> {
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.meldatro.apps.icehockeyboard.androidx-startup")
        return Robolectric.buildActivity(type, intent).setup().visible().also { idle() }
    }

    /** Runs the main looper until idle, waiting a little for work the app sent to background threads. */
    fun idle(backgroundMillis: Long = 0) {
        shadowOf(Looper.getMainLooper()).idle()
        // With zero, only one drain runs. Otherwise the sleep gives background threads time to
        // finish, and the second drain delivers what they posted back.
        if (backgroundMillis > 0) {
            Thread.sleep(backgroundMillis)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    /** Runs database work off the main thread, as the app does (Room refuses the main thread). */
    fun <T> offMain(block: () -> T): T = java.util.concurrent.Executors.newSingleThreadExecutor().submit(block).get()

    /** Each test gets a fresh application; drop the database opened for an earlier one, and its board size. */
    fun resetDatabase() {
        board.BoardSizeHolder.setBoardSize(android.util.Size(0, 0))
        // Reads the private static field by reflection, closes any open instance, then sets the
        // field to null.
        val field = DatabaseManager::class.java.getDeclaredField("instance").apply { isAccessible = true }
        (field.get(null) as DatabaseManager?)?.close()
        field.set(null, null)
    }
}
