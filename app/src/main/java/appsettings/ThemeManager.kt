/*
 * Maps a theme string to an AppCompat night mode; null or any value other than "light" or "dark"
 * follows the system setting.
 */
package appsettings

import androidx.appcompat.app.AppCompatDelegate

/**
 * Applies a theme value of R.array.theme_values ("default", "light", "dark") as the night mode.
 */
object ThemeManager {

    fun apply(theme: String?) {
        AppCompatDelegate.setDefaultNightMode(
            when (theme) {
                "light" -> AppCompatDelegate.MODE_NIGHT_NO
                "dark" -> AppCompatDelegate.MODE_NIGHT_YES
                else -> AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
            }
        )
    }
}
