/*
 * The message is fixed at construction, while the logo and colour can be set any time after. The
 * logo stays null until it is given.
 */
package model

/**
 * What an empty list shows: a message, its text colour resource and an optional logo.
 */
class RecyclerEmptyData(val message: String) {

    var logo: String? = null

    private var textColorRes = 0

    /** Colour resource of the message; 0 when none was set. */
    val colorRes: Int
        get() = textColorRes

    fun setColorRes(colorRes: Int) {
        textColorRes = colorRes
    }
}
