/*
 * Zero-argument function that finds the ivRight ImageView inside a BubbleTextView on every invoke,
 * without caching.
 */
package app.listeners

import android.widget.ImageView
import kotlin.Function0 as ResultCallback
import app.kotlin.FunctionWithArity
import com.almevan.R
import com.almevan.platform.view.BubbleTextView

class BubbleRightLookup(private val view: BubbleTextView) : FunctionWithArity<ImageView>(0),
    ResultCallback<ImageView> {
    override fun invoke(): ImageView = view.findViewById(R.id.ivRight)
}
