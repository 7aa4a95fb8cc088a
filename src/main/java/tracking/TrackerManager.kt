/*
 * Sends one analytics event to every tracker in the set that accepts it; trackers that decline
 * never see it.
 */
package tracking

import app.analytics.AnalyticsTracker
import app.analytics.firebase.FirebaseTrackingEvent

class TrackerManager(private val trackers: Set<AnalyticsTracker>) {
    fun track(event: FirebaseTrackingEvent) {
        trackers.filter { it.accepts(event) }.forEach { it.track(event) }
    }
}
