/*
 * A zero-argument function finding the btnRetry Button within the given RetryView on each invoke.
 */
package app.listeners

import android.widget.Button
import com.almevan.R
import com.almevan.platform.view.RetryView
import kotlin.jvm.internal.Lambda

class RetryButtonBinding(private val view: RetryView) : Lambda<Any?>(0),
    () -> Any? {
    override fun invoke(): Any? = view.findViewById<Button>(R.id.btnRetry)
}
