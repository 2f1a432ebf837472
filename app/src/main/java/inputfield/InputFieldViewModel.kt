package inputfield

import androidx.lifecycle.ViewModel

/**
 * View model variable of the text input field layout; it holds nothing.
 */
class InputFieldViewModel : ViewModel()
