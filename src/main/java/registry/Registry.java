/*
 * Declares an empty marker interface for registry entries.
 */
package registry;

public final class Registry {
    public interface Entry {
    }
}
