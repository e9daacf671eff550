/*
 * Keeps the quirks object given at construction, fixed for the tracker's lifetime.
 */
package app.compat;

/** Tracks which camera quirks apply to a capture. */
public final class Tracker {
    public final Object quirks;

    public Tracker(Object quirks) {
        this.quirks = quirks;
    }
}
