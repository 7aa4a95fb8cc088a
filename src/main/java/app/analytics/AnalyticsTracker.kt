/*
 * Contract for analytics sinks that can filter events through accepts and record them through
 * track.
 */
package app.analytics

import app.analytics.firebase.FirebaseTrackingEvent

interface AnalyticsTracker {
    fun accepts(event: FirebaseTrackingEvent): Boolean

    fun track(event: FirebaseTrackingEvent)
}
