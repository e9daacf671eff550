/*
 * One process-wide mutable flag, false at start, held in a Kotlin object.
 */
package flags

/** When set, the translation screen skips its next native ad load once. */
object NativeAdFlags {
    var skipNextNative = false
}
