/*
 * Zero-argument function that finds the btnClose ImageView inside a VideoSearchIntroductionView on
 * every invoke, without caching.
 */
package app.listeners

import android.widget.ImageView
import kotlin.Function0 as ResultCallback
import app.kotlin.FunctionWithArity
import com.almevan.R
import com.almevan.platform.view.VideoSearchIntroductionView

class VideoIntroCloseLookup(private val view: VideoSearchIntroductionView) : FunctionWithArity<ImageView>(0),
    ResultCallback<ImageView> {
    override fun invoke(): ImageView = view.findViewById(R.id.btnClose)
}
