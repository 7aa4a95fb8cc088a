package com.almevan.platform.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import androidx.constraintlayout.widget.ConstraintLayout
import com.almevan.R

/**
 * UI component with a single button for picking the first video.
 */
class VideoFirstPickView constructor(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs, 0) {

    // Components

    /** [Button] for picking the first video. */
    private val btnFirstPick by lazy<Button> { findViewById(R.id.btnFirstPick) }

    // Utility

    /**
     * Sets a custom click listener for the first pick button.
     *
     * @param listener Custom click listener for the first pick button.
     */
    fun setOnFirstPickClickListener(listener: View.OnClickListener?) {
        // A null listener removes the action, but the button stays clickable.
        btnFirstPick.setOnClickListener(listener)
    }

    init {
        inflate(context, R.layout.view_video_first_pick, this)
    }
}
