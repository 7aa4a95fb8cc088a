package com.almevan.platform.view

import android.content.Context
import android.util.AttributeSet
import android.widget.Button
import androidx.constraintlayout.widget.ConstraintLayout
import com.almevan.R
import app.imagetab.RetryClickListener

/**
 * Custom UI component containing a [Button] to retry processing of
 * an operation when it initially fails.
 */
class RetryView constructor (
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs, 0) {

    // Components

    /** Button to initiate retry operation. */
    private val btnRetry by lazy<Button> { findViewById(R.id.btnRetry) }

    // Utility

    fun setOnRetryClickListener(listener: RetryClickListener?) =
        btnRetry.setOnClickListener(listener)

    /**
     * btnRetry is looked up lazily on first use, so the lookup finds the button that this
     * inflation adds.
     */
    init {
        inflate(context, R.layout.view_retry, this)
    }
}
