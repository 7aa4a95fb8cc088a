package com.almevan.platform.view

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.slider.Slider
import com.almevan.R

/**
 * UI component that shows a video frame together with its slider,
 * time labels and search, pick and info buttons.
 */
class VideoResultView constructor (
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs, 0) {

    // Components

    /** Text view indicating the current position in the video. */
    private val tvCurrentSec by lazy<DSearchTextLabel> {
        findViewById(R.id.tvCurrentSec)
    }

    /** Text view indicating total video duration. */
    private val tvTotalSec by lazy<DSearchTextLabel> {
        findViewById(R.id.tvTotalSec)
    }

    /** Image view containing picked image. */
    private val ivResult by lazy<ImageView> { findViewById(R.id.ivResult) }

    /** Search button. */
    private val btnSearch by lazy<Button> { findViewById(R.id.btnSearch) }

    /** Button to allow user to pick a video. */
    private val btnPick by lazy<ImageView> { findViewById(R.id.btnPick) }

    /** Info button. */
    private val btnInfo by lazy<ImageView> { findViewById(R.id.btnInfo) }

    /** Video search introduction tooltip view. */
    private val vIntroduction by lazy<VideoSearchIntroductionView> { findViewById(R.id.vIntroduction) }

    /** Slider object that seeks a video to show its frames to the user. */
    val slider: Slider by lazy { findViewById(R.id.slider) }

    // Utility

    /**
     * Sets a callback to be executed when the info button is clicked.
     * The click first gives the introduction tooltip view the visibility
     * of this view.
     *
     * @param callback Function object to be invoked when the info
     *                 button is clicked.
     */
    fun setOnInfoClickCallback(callback: () -> Unit) {
        btnInfo.setOnClickListener {
            // The introduction copies this view's visibility, so it appears only while this view
            // is VISIBLE. It is set before the callback runs, so the callback sees the updated
            // state.
            vIntroduction.visibility = visibility
            callback()
        }
    }

    /**
     * Sets a custom click listener for the picker button.
     *
     * @param listener Custom click listener for the picker button.
     */
    fun setOnPickClickListener(listener: View.OnClickListener?) {
        // A null listener removes the action, but the button stays clickable.
        btnPick.setOnClickListener(listener)
    }

    /**
     * Sets a custom click listener for the search button.
     *
     * @param listener Custom click listener for the search button.
     */
    fun setOnSearchClickListener(listener: View.OnClickListener?) {
        // A null listener removes the action, but the button stays clickable.
        btnSearch.setOnClickListener(listener)
    }

    /**
     * Sets text for [tvCurrentSec].
     *
     * @param text Text to be set.
     */
    fun setCurrentSec(text: String) {
        tvCurrentSec.setLabel(text)
    }

    /**
     * Sets an image for [ivResult].
     *
     * @param bitmap [Bitmap] image to be set.
     */
    fun setImage(bitmap: Bitmap) {
        // Loading into ivResult cancels any earlier load into it still in flight, so the newest
        // frame wins.
        Glide.with(ivResult)
            .load(bitmap)
            .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
            .into(ivResult)
    }

    /**
     * Sets text for [tvTotalSec].
     *
     * @param text Text to be set.
     */
    fun setTotalSec(text: String) {
        tvTotalSec.setLabel(text)
    }

    init {
        // Must come before the lookup below, because vIntroduction only exists once the layout is
        // inflated.
        inflate(context, R.layout.view_video_result, this)
        // Having a listener makes the overlay consume taps, so they never reach the buttons under
        // it. A tap keeps it VISIBLE; only its own close button hides it.
        vIntroduction.setOnClickListener {
            vIntroduction.visibility = VISIBLE
        }
    }

    companion object {
        @JvmStatic
        fun showIntroduction(view: VideoResultView) {
            view.vIntroduction.visibility = VISIBLE
        }

        /**
         * What the info button does: the introduction takes this view's visibility, then the
         * callback runs.
         */
        @JvmStatic
        fun syncIntroductionVisibility(view: VideoResultView, callback: () -> Unit) {
            view.vIntroduction.visibility = view.visibility
            callback()
        }
    }
}
