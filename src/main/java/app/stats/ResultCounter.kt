/*
 * A single in-memory count shared across the process; it starts at 0 and is lost on restart.
 */
package app.stats

object ResultCounter {
    var count = 0
}
