/*
 * Zero-argument function that finds the slider view, a Material Slider, inside a VideoResultView
 * on every invoke, without caching.
 */
package app.listeners

import com.google.android.material.slider.Slider
import kotlin.Function0 as ResultCallback
import app.kotlin.FunctionWithArity
import com.almevan.R
import com.almevan.platform.view.VideoResultView

class VideoResultSliderLookup(private val view: VideoResultView) : FunctionWithArity<Slider>(0),
    ResultCallback<Slider> {
    override fun invoke(): Slider = view.findViewById(R.id.slider)
}
