/*
 * Startup step contract: an init action that receives the application context, plus a priority
 * used to order the steps.
 */
package app.init

import android.content.Context

interface Initializer {
    val priority: Int
    fun init(appContext: Context)
}
