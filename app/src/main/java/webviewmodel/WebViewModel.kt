package webviewmodel

import androidx.lifecycle.ViewModel

/**
 * View model of the web page screen; it holds no state.
 */
class WebViewModel : ViewModel()
