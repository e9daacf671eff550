/*
 * Declares AvailabilityHandler, whose onDeferredAvailable receives the ComponentProvider for a
 * deferred component.
 */
package app.components;

public final class DeferredComponent {
    public interface AvailabilityHandler {
        void onDeferredAvailable(ComponentProvider provider);
    }
}
