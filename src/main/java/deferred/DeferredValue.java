/*
 * Serves as a namespace for a handler that receives a ValueProvider rather than a value.
 */
package deferred;

public final class DeferredValue {
    public interface Handler<T> {
        void onAnalyticsDeferred(ValueProvider<T> provider);
    }
}
