/*
 * One selection LiveData is shared by the language list adapter, through SelectionCallback, and by
 * the language screen. The class also keeps the theme label and the picked team colours. Calls on
 * the main thread set value, while applyLanguage posts.
 */
package viewmodel

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import callback.SelectionCallback
import com.meldatro.apps.icehockeyboard.R
import com.meldatro.apps.icehockeyboard.data.ThemeColorData
import common.utils.Utils

/**
 * The one view model of the settings, language and team colour theme screens.
 */
class SettingViewModel(application: Application) : AndroidViewModel(application), SelectionCallback {

    /**
     * Starts from the label of the theme that Utils.getString returns for THEME_PREF, called with
     * "default".
     */
    private val themeLabel = MutableLiveData(themeLabelOf(Utils.getString(application, "THEME_PREF", "default")))

    /** Label of the current theme, shown on the settings screen. */
    val fontName: LiveData<String> get() = themeLabel

    /**
     * Starts at 0, the first language, until a row or index is chosen.
     */
    private val selection = MutableLiveData(0)

    /** Row picked on the language screen, an index into R.array.languages. */
    val selectedIndex: LiveData<Int> get() = selection

    /**
     * This is the same LiveData as selectedIndex, so the list and the screen see one selection.
     */
    override val selectedPosition: LiveData<Int> get() = selection

    /**
     * Holds no value until onThemeSelected runs, so observers get nothing before then.
     */
    private val pickedTheme = MutableLiveData<ThemeColorData>()

    /** The team colour pair picked on the theme screen. */
    val selectedTheme: LiveData<ThemeColorData> get() = pickedTheme

    fun selectTheme(theme: String) {
        themeLabel.value = themeLabelOf(theme)
    }

    fun selectLanguage(index: Int) {
        selection.value = index
    }

    override fun select(position: Int) {
        selection.value = position
    }

    override fun onThemeSelected(data: ThemeColorData) {
        pickedTheme.value = data
    }

    /** Runs off the main thread: moves the selection to the language the list holds as selected. */
    fun applyLanguage(context: Context, selected: String?) {
        val index = context.resources.getStringArray(R.array.languages).indexOf(selected)
        // postValue is used because setting value off the main thread throws. An unknown or null
        // tag leaves the selection unchanged.
        if (index >= 0) selection.postValue(index)
    }

    private fun themeLabelOf(theme: String?): String {
        val res = getApplication<Application>().resources
        val index = res.getStringArray(R.array.theme_values).indexOf(theme)
        // theme_values and theme_items pair by index, so the value at index 2 shows
        // theme_items[2]. An unknown value is shown as it is, and null is shown as empty.
        return if (index >= 0) res.getStringArray(R.array.theme_items)[index] else theme ?: ""
    }
}
