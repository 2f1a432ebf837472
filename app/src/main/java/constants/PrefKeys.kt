package constants

/**
 * Keys of the fragment results and intent extras, and the default team size.
 */
object PrefKeys {

    /** Request type of a board-list result (-1: open the board in infoKey). */
    fun typeKey(): String = "type"

    /** 0 view, 1 edit. */
    fun modeKey(): String = "mode"

    /** The chosen board (a Parcelable). */
    fun infoKey(): String = "board_info"

    /** Index into R.array.languages picked on the language screen. */
    fun languageExtra(): String = "language_index"

    /** The picked ThemeColorData (a Parcelable). */
    fun themeColorExtra(): String = "theme_color"

    /** Players per team when none is stored (as BoardInfoData's default). */
    fun defaultPlayerCount(): Int = 11
}
