/*
 * For example, join(null, 5) gives "null5" and join("a", null) gives "anull".
 */
package core

object TextHelper {
    /** Joins two strings; a null side counts as "null". */
    fun join(first: String?, second: Any?): String = first + second
}
