/*
 * Zero-argument function that finds the btnSearch Button inside an ImageResultView on every
 * invoke, without caching.
 */
package app.listeners

import android.widget.Button
import kotlin.Function0 as ResultCallback
import app.kotlin.FunctionWithArity
import com.almevan.R
import com.almevan.platform.view.ImageResultView

class ImageResultSearchLookup(private val view: ImageResultView) : FunctionWithArity<Button>(0),
    ResultCallback<Button> {
    override fun invoke(): Button = view.findViewById(R.id.btnSearch)
}
