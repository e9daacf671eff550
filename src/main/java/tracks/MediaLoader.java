/*
 * Declares an empty callback type for loader listeners to implement.
 */
package tracks;

public final class MediaLoader {
    public interface Callback {
    }
}
