/*
 * A process-wide on/off flag, false until code sets it.
 */
package translation

object LanvaRoState {
    var active = false
}
