/*
 * Layout holding a single pick button that callers wire up through setOnFirstPickClickListener.
 */
package com.almevan.platform.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.listeners.ImageFirstPickButtonLookup
import com.almevan.R

class ImageFirstPickView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0) {

    /**
     * Resolved lazily, so the first access, from the setter, happens after init has inflated the
     * layout.
     */
    private val btnFirstPick by lazy(ImageFirstPickButtonLookup(this))

    init {
        inflate(context, R.layout.view_image_first_pick, this)
    }

    fun setOnFirstPickClickListener(listener: View.OnClickListener) {
        // Replaces any earlier listener, since a view keeps only one click listener.
        btnFirstPick.setOnClickListener(listener)
    }
}
