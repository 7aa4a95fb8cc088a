/*
 * A zero-argument function finding the btnPick view within the given ImageSearchIntroductionView
 * on each invoke.
 */
package app.listeners

import android.view.View
import com.almevan.R
import com.almevan.platform.view.ImageSearchIntroductionView
import kotlin.jvm.internal.Lambda

class ImageSearchPickBinding(private val view: ImageSearchIntroductionView) :
    Lambda<Any?>(0), () -> Any? {
    override fun invoke(): Any? = view.findViewById<View>(R.id.btnPick)
}
