/*
 * Zero-argument function that finds the btnInfo ImageView inside a VideoResultView on every
 * invoke, without caching.
 */
package app.listeners

import android.widget.ImageView
import kotlin.Function0 as ResultCallback
import app.kotlin.FunctionWithArity
import com.almevan.R
import com.almevan.platform.view.VideoResultView

class VideoResultInfoLookup(private val view: VideoResultView) : FunctionWithArity<ImageView>(0),
    ResultCallback<ImageView> {
    override fun invoke(): ImageView = view.findViewById(R.id.btnInfo)
}
