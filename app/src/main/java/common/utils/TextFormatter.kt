/*
 * Groups two formatting helpers under TextFormatter.Helper: HTML text to a styled Spanned, with
 * null read as empty, and a millisecond time to text in the device's default locale.
 */
package common.utils

import android.text.Spanned
import androidx.core.text.HtmlCompat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class TextFormatter {
    object Helper {

        fun toHtml(text: String?): Spanned = HtmlCompat.fromHtml(text ?: "", HtmlCompat.FROM_HTML_MODE_LEGACY)

        /** The time (milliseconds) in the pattern; "" for no time. */
        fun formatDate(time: Long?, pattern: String?): String {
            if (time == null) return ""
            return SimpleDateFormat(pattern ?: "yyyy-MM-dd HH:mm", Locale.getDefault()).format(Date(time))
        }
    }
}
