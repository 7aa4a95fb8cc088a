/*
 * Static helpers for analytics logging, dialog display and time formatting, callable from Java
 * through JvmStatic.
 */
package util

import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.analytics.firebase.FirebaseTrackingEvent
import tracking.TrackerManager

object AnalyticsUtil {
    @JvmStatic
    @JvmOverloads
    fun logEvent(tracker: TrackerManager, name: String, params: Bundle? = null) {
        // Only string values are kept: a key holding a non-string value becomes an empty string,
        // and a null bundle gives no extras.
        val extras = params?.keySet()?.associateWith { params.getString(it).orEmpty() } ?: emptyMap()
        tracker.track(FirebaseTrackingEvent(name, extras))
    }

    @JvmStatic
    fun bundleOf(vararg pairs: Pair<String, String>): Bundle = androidx.core.os.bundleOf(*pairs)

    @JvmStatic
    fun showDialog(dialog: DialogFragment, fm: FragmentManager, tag: String) {
        dialog.show(fm, tag)
    }

    @JvmStatic
    fun formatSeconds(seconds: Long): String = String.format("%02d:%02d", seconds / 60, seconds % 60)
}
