/*
 * A zero-argument function finding the btnClose ImageView within the given
 * ImageSearchIntroductionView on each invoke.
 */
package app.listeners

import android.widget.ImageView
import com.almevan.R
import com.almevan.platform.view.ImageSearchIntroductionView
import kotlin.jvm.internal.Lambda

class ImageSearchCloseBinding(private val view: ImageSearchIntroductionView) :
    Lambda<Any?>(0), () -> Any? {
    override fun invoke(): Any? = view.findViewById<ImageView>(R.id.btnClose)
}
