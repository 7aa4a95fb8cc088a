/*
 * A zero-argument function returning the vIntroduction ImageSearchIntroductionView found inside
 * the given ImageResultView; the lookup runs again on every invoke, with no caching.
 */
package app.listeners

import com.almevan.R
import com.almevan.platform.view.ImageResultView
import com.almevan.platform.view.ImageSearchIntroductionView
import kotlin.jvm.internal.Lambda

class ImageResultIntroductionBinding(private val view: ImageResultView) :
    Lambda<ImageSearchIntroductionView>(0), () -> ImageSearchIntroductionView {
    override fun invoke(): ImageSearchIntroductionView =
        view.findViewById<ImageSearchIntroductionView>(R.id.vIntroduction)
}
