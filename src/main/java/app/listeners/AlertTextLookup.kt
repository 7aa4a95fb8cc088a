/*
 * Zero-argument function that finds the tvAlert TextView inside an AlertView on every invoke; the
 * result is not cached.
 */
package app.listeners

import android.widget.TextView
import kotlin.Function0 as ResultCallback
import app.kotlin.FunctionWithArity
import com.almevan.R
import com.almevan.platform.view.AlertView

class AlertTextLookup(private val view: AlertView) : FunctionWithArity<TextView>(0),
    ResultCallback<TextView> {
    override fun invoke(): TextView = view.findViewById(R.id.tvAlert)
}
