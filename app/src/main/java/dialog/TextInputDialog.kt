/*
 * Inflates the field layout into this frame and keeps its binding, then prefills the text when one
 * is given. getText returns null when the binding or field is absent.
 */
package dialog

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import binding.TextInputFieldBinding
import com.meldatro.apps.icehockeyboard.R

/**
 * Content of the save dialogs: one text field, filled with text when given.
 */
class TextInputDialog(context: Context, text: String? = null) : FrameLayout(context) {

    /**
     * The last argument, true, attaches the layout at once, so the field is a child of this frame.
     */
    val binding: TextInputFieldBinding? =
        DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.text_input_field, this, true)

    init {
        binding?.inputEditText?.setText(text)
    }

    fun getText(): String? = binding?.inputEditText?.text?.toString()
}
