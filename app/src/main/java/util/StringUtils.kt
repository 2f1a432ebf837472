/*
 * isEmpty checks only null, CharSequence and Collection. An empty Map or array counts as not
 * empty.
 */
package util

/**
 * Null and empty checks shared by the views and screens.
 */
object StringUtils {

    /** True for null and for an empty CharSequence or Collection. */
    @JvmStatic
    fun isEmpty(value: Any?): Boolean = when (value) {
        // Null counts as empty for every type.
        null -> true
        is CharSequence -> value.isEmpty()
        is Collection<*> -> value.isEmpty()
        else -> false
    }

    /**
     * A blank string such as " " is not empty.
     */
    @JvmStatic
    fun isNullOrEmpty(value: String?): Boolean = value.isNullOrEmpty()

    /** True when both are null, or both hold equal items in the same order. */
    @JvmStatic
    fun isSameList(a: List<*>?, b: List<*>?): Boolean = a == b
}
