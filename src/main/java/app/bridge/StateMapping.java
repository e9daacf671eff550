/*
 * Returns the state unchanged, so indices equal raw state values.
 */
package app.bridge;

/** Maps a camera state to its index in the close-handling switch. */
public final class StateMapping {
    public static int toIndex(int state) {
        return state;
    }
}
