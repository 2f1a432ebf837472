/*
 * displayText is computed again on each read from LanguageStore's current tag, so it follows
 * language changes. For example, "français" becomes "Français".
 */
package config

import appsettings.LanguageStore
import java.util.Locale

class AppConfig {
    companion object {
        /** Name of the current language in that language, e.g. "English", "한국어". */
        val displayText: String
            get() {
                val locale = Locale.forLanguageTag(LanguageStore.currentLanguage())
                return locale.getDisplayLanguage(locale).replaceFirstChar { it.titlecase(locale) }
            }
    }
}
