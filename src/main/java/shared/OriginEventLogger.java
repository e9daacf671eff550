/*
 * Keeps the analytics bridge it is given, set once at construction.
 */
package shared;

import analyticsapi.AnalyticsBridge;

public final class OriginEventLogger {
    public final AnalyticsBridge analytics;

    public OriginEventLogger(AnalyticsBridge analytics) {
        this.analytics = analytics;
    }
}
