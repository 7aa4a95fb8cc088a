/*
 * A zero-argument function that looks up the btnFirstPick Button inside the given
 * VideoFirstPickView on each call.
 */
package app.listeners

import android.widget.Button
import com.almevan.R
import com.almevan.platform.view.VideoFirstPickView
import kotlin.jvm.internal.Lambda

class FirstPickButtonBinding(private val view: VideoFirstPickView) :
    Lambda<Any?>(0), () -> Any? {
    override fun invoke(): Any? = view.findViewById<Button>(R.id.btnFirstPick)
}
