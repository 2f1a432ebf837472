package app.styles

import com.meldatro.apps.icehockeyboard.R

/**
 * Styleable attribute sets read by the custom views.
 */
object ResourceStyleables {

    /** 0: key of the back icon (string). */
    val customToolbarAttrs: IntArray = R.styleable.CustomToolbar

    /** 0: background colour, 1: groundStyleType, 2: hockeyType. */
    val BoardView: IntArray = R.styleable.BoardView
}
