/*
 * Starts an activity of the given class with an explicit intent from the given activity.
 */
package navigation

import android.app.Activity
import android.content.Intent
import javax.inject.Inject

class Navigator @Inject constructor() {
    fun startActivity(activity: Activity, cls: Class<*>) {
        activity.startActivity(Intent(activity, cls))
    }
}
