/*
 * Holds the single FirebaseAnalytics instance together with the lock that guards its creation.
 */
package analytics

import com.google.firebase.analytics.FirebaseAnalytics

/** The shared analytics instance, created once under lock. */
object AnalyticsHolder {
    @Volatile
    var analytics: FirebaseAnalytics? = null
    val lock = Any()
}
