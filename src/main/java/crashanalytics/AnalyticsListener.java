/*
 * Holds two public, untyped receiver slots and does no work itself.
 */
package crashanalytics;

/** Receives analytics events and passes them on to the breadcrumb and origin receivers. */
public final class AnalyticsListener {
    public Object breadcrumbReceiver;
    public Object originReceiver;
}
