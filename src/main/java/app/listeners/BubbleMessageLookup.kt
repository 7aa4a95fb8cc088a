/*
 * Zero-argument function that finds the tvMessage TextView inside a BubbleTextView on every
 * invoke, without caching.
 */
package app.listeners

import android.widget.TextView
import kotlin.Function0 as ResultCallback
import app.kotlin.FunctionWithArity
import com.almevan.R
import com.almevan.platform.view.BubbleTextView

class BubbleMessageLookup(private val view: BubbleTextView) : FunctionWithArity<TextView>(0),
    ResultCallback<TextView> {
    override fun invoke(): TextView = view.findViewById(R.id.tvMessage)
}
