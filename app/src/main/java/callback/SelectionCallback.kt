/*
 * Lets list rows report a chosen position or colour theme, while observers follow the current
 * position through selectedPosition.
 */
package callback

import androidx.lifecycle.LiveData
import com.meldatro.apps.icehockeyboard.data.ThemeColorData

/**
 * Selection of a list row (language) and of a team colour theme.
 */
interface SelectionCallback {
    val selectedPosition: LiveData<Int>

    fun select(position: Int)

    fun onThemeSelected(data: ThemeColorData)
}
