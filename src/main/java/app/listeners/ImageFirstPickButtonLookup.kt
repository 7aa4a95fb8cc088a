/*
 * Zero-argument function that finds the btnFirstPick Button inside an ImageFirstPickView on every
 * invoke, without caching.
 */
package app.listeners

import android.widget.Button
import kotlin.Function0 as ResultCallback
import app.kotlin.FunctionWithArity
import com.almevan.R
import com.almevan.platform.view.ImageFirstPickView

class ImageFirstPickButtonLookup(private val view: ImageFirstPickView) : FunctionWithArity<Button>(0),
    ResultCallback<Button> {
    override fun invoke(): Button = view.findViewById(R.id.btnFirstPick)
}
