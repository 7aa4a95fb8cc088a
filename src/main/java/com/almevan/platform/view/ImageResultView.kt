/*
 * Result panel that shows an image and has search, pick and info buttons, plus an introduction
 * view that the companion helpers reveal. The info button gets an ImageClickListener in init.
 * setOnInfoClickListener replaces it, because a view keeps only one click listener.
 */
package com.almevan.platform.view

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import app.listeners.ImageClickListener
import app.listeners.ImageResultClickListener
import app.listeners.ImageResultImageLookup
import app.listeners.ImageResultInfoLookup
import app.listeners.ImageResultIntroductionBinding
import app.listeners.ImageResultPickLookup
import app.listeners.ImageResultSearchLookup
import com.bumptech.glide.Glide
import com.almevan.R

class ImageResultView(context: Context, attrs: AttributeSet?): ConstraintLayout(context, attrs, 0) {
    /**
     * Each child is looked up lazily on first access, which comes after inflate in init.
     */
    private val ivResult by lazy(ImageResultImageLookup(this))
    private val btnSearch by lazy(ImageResultSearchLookup(this))
    private val btnPick by lazy(ImageResultPickLookup(this))
    private val btnInfo by lazy(ImageResultInfoLookup(this))
    private val vIntroduction by lazy(ImageResultIntroductionBinding(this))

    init {
        inflate(context, R.layout.view_image_result, this)
        // Gives the info button a listener from the start, even if setOnInfoClickListener is never
        // called.
        btnInfo.setOnClickListener(ImageClickListener(0, this))
    }

    fun setOnInfoClickListener(callback: () -> Unit) {
        btnInfo.setOnClickListener(ImageResultClickListener(this, callback))
    }

    fun setOnPickClickListener(listener: OnClickListener) {
        btnPick.setOnClickListener(listener)
    }

    fun setOnSearchClickListener(listener: OnClickListener) {
        btnSearch.setOnClickListener(listener)
    }

    fun setImage(uri: Uri) {
        // Glide loads the image asynchronously and ties the request to the view. Loading into the
        // same view again cancels the earlier request.
        Glide.with(ivResult)
            .asDrawable()
            .load(uri)
            .into(ivResult)
    }

    /**
     * Static helpers, callable from Java through JvmStatic, that reach the private vIntroduction
     * of the view passed in.
     */
    companion object {
        @JvmStatic
        fun showIntroduction(view: ImageResultView) {
            view.vIntroduction.visibility = VISIBLE
        }

        @JvmStatic
        fun showIntroductionThenCallback(view: ImageResultView, callback: () -> Unit) {
            // Only turns the view visible; nothing here hides it again.
            view.vIntroduction.visibility = VISIBLE
            // Runs right after the visibility change, on the caller's thread, without waiting for
            // layout or drawing.
            callback()
        }
    }
}
