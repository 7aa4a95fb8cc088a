/*
 * Immutable analytics event made of a name plus string-valued parameters; equality compares both
 * fields.
 */
package app.analytics.firebase

data class FirebaseTrackingEvent(
    val eventName: String,
    val extras: Map<String, String>
)
