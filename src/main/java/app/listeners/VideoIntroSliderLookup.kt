/*
 * Zero-argument function that finds the vSlider view inside a VideoSearchIntroductionView on every
 * invoke, typed only as View.
 */
package app.listeners

import android.view.View
import kotlin.Function0 as ResultCallback
import app.kotlin.FunctionWithArity
import com.almevan.R
import com.almevan.platform.view.VideoSearchIntroductionView

class VideoIntroSliderLookup(private val view: VideoSearchIntroductionView) : FunctionWithArity<View>(0),
    ResultCallback<View> {
    override fun invoke(): View = view.findViewById(R.id.vSlider)
}
