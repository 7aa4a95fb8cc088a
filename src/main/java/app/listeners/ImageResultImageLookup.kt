/*
 * Zero-argument function that finds the ivResult ImageView inside an ImageResultView on every
 * invoke, without caching.
 */
package app.listeners

import android.widget.ImageView
import kotlin.Function0 as ResultCallback
import app.kotlin.FunctionWithArity
import com.almevan.R
import com.almevan.platform.view.ImageResultView

class ImageResultImageLookup(private val view: ImageResultView) : FunctionWithArity<ImageView>(0),
    ResultCallback<ImageView> {
    override fun invoke(): ImageView = view.findViewById(R.id.ivResult)
}
