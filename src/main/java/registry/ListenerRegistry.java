/*
 * Declares an empty listener marker interface.
 */
package registry;

public final class ListenerRegistry {
    public interface Listener {
    }
}
