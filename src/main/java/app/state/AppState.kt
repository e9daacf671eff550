/*
 * A process-wide holder kept only in memory, so its counter is back at 0 after every process
 * restart.
 */
package app.state

object AppState {
    /** Pictures taken from the gallery in this process; the free-use gate reads it. */
    @JvmField
    var usageCount = 0
}
