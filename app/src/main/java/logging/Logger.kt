/*
 * Writes debug lines under one tag. A null message is logged as the text "null". The format
 * overload uses the default locale.
 */
package logging

import android.util.Log

/**
 * The app's debug log.
 */
object Logger {
    private const val TAG = "BoardApp"

    @JvmStatic
    fun log(msg: String?) {
        Log.d(TAG, msg ?: "null")
    }

    @JvmStatic
    fun log(format: String, vararg args: Any?) {
        Log.d(TAG, String.format(format, *args))
    }
}
