/*
 * Reads and writes the chosen language tag in the preferences and builds contexts whose
 * configuration uses that tag. An empty stored value means no choice: currentLanguage then falls
 * back to the device language, and wrap returns the base context unchanged. setLanguage updates
 * the preference and the default locale; contexts built earlier keep the configuration they were
 * built with.
 */
package appsettings

import android.content.Context
import android.content.res.Configuration
import app.AppState
import common.utils.Utils
import java.util.Locale

/**
 * The app's language: one of the tags of R.array.languages, kept in the preferences.
 */
object LanguageStore {
    private const val KEY = "LANGUAGE"

    private fun stored(ctx: Context?): String = Utils.getString(ctx, KEY, "")

    /** The stored language, or the device's language when none is stored. */
    fun currentLanguage(): String = stored(AppState.application).ifEmpty { Locale.getDefault().language }

    fun setLanguage(language: String) {
        Utils.putString(AppState.application, KEY, language)
        Locale.setDefault(Locale.forLanguageTag(language))
    }

    /** A context whose resources use the stored language (for Activity.attachBaseContext). */
    fun wrap(base: Context): Context {
        val language = stored(base)
        if (language.isEmpty()) return base
        val locale = Locale.forLanguageTag(language)
        Locale.setDefault(locale)
        val config = Configuration(base.resources.configuration)
        config.setLocale(locale)
        return base.createConfigurationContext(config)
    }
}
