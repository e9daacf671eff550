/*
 * Exposes the FirebaseAnalytics instance and the lock stored in AnalyticsHolder; reading or
 * writing instance goes straight to that holder's property.
 */
package tracking

import analytics.AnalyticsHolder
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase

object AnalyticsProvider {
    var instance: FirebaseAnalytics? by AnalyticsHolder::analytics
    val lock get() = AnalyticsHolder.lock
    fun analytics(root: Firebase) = root.analytics
}
