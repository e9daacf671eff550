/*
 * Defines registering a listener for one analytics origin.
 */
package analyticsapi;

/** Registers a listener for one analytics origin; null means the origin was not accepted. */
public interface AnalyticsBridge {
    Object register(String origin, Object listener);
}
