package webviewmodel

import androidx.lifecycle.ViewModel

/**
 * View model of the web page screen (also imported as viewmodel.WebViewModel); it holds no state.
 */
class WebViewModel : ViewModel()
