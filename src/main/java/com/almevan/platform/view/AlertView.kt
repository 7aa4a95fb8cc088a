/*
 * Layout that inflates its alert view and takes its initial text from the alert XML attribute.
 * setAlert can replace that text later.
 */
package com.almevan.platform.view

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.almevan.R
import app.listeners.AlertTextLookup

class AlertView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0) {

    /**
     * lazy defers the lookup until first use, which happens after inflate in init, so the child
     * exists by then.
     */
    private val tvAlert by lazy(AlertTextLookup(this))

    init {
        inflate(context, R.layout.view_alert, this)

        val s = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.AlertView,
            0,
            0
        )

        try {
            tvAlert.text = s.getString(R.styleable.AlertView_alert)
        } finally {
            // Done in finally so the TypedArray is recycled even if setting the text throws.
            s.recycle()
        }
    }

    fun setAlert(msg: String) {
        tvAlert.text = msg
    }
}
