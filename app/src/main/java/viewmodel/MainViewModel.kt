/*
 * updateItems changes the given list in place, and a null boards list leaves it empty. The adapter
 * is not notified here.
 */
package viewmodel

import androidx.lifecycle.ViewModel
import listener.BoardCallback
import model.BoardInfo

/** View model of the main screen and the board list. */
class MainViewModel : ViewModel(), BoardCallback {

    /** Replaces the adapter's rows with the boards. */
    fun updateItems(adapterItems: MutableList<Any?>, boards: List<BoardInfo>?) {
        adapterItems.clear()
        boards?.let { adapterItems.addAll(it) }
    }
}
