/*
 * Forwards every tracking event to Firebase Analytics under its event name, copying each extra
 * into a Bundle as a string parameter.
 */
package app.analytics.firebase

import android.os.Bundle
import app.analytics.AnalyticsTracker
import com.google.firebase.analytics.FirebaseAnalytics

class FirebaseAnalyticsTracker constructor(
    private val tracker: FirebaseAnalytics,
) : AnalyticsTracker {

    /**
     * No filtering is done, so every event is accepted.
     */
    override fun accepts(event: FirebaseTrackingEvent): Boolean = true

    override fun track(event: FirebaseTrackingEvent) {
        val eventName = event.eventName
        val eBundle = Bundle()
        // Extras is a Map, so each key reaches putString only once.
        event.extras.forEach { (k, v) ->
            eBundle.putString(k, v)
        }
        tracker.logEvent(eventName, eBundle)
    }

}
