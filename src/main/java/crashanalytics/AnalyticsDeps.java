/*
 * A mutable holder: a growing list of breadcrumb handlers plus two untyped slots, all public and
 * unlocked.
 */
package crashanalytics;

import java.util.ArrayList;
import java.util.List;

/** Where Crashlytics takes its breadcrumbs and analytics events from. */
public class AnalyticsDeps {
    public final List<Object> breadcrumbHandlers = new ArrayList<>();
    public Object breadcrumbSource;
    public Object eventLogger;
}
