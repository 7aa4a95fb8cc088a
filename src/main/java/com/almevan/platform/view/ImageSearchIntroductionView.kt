package com.almevan.platform.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.almevan.R

/**
 * Introduction overlay for the image search screen. It darkens the screen and clears the
 * areas of the search, pick and info buttons and a band of the result image.
 */
class ImageSearchIntroductionView constructor (
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs, 0) {

    // Components

    /** Search button. */
    private val btnSearch by lazy<View> { findViewById(R.id.btnSearch) }
    /** Pick button. */
    private val btnPick by lazy<View> { findViewById(R.id.btnPick) }
    /** Info button. */
    private val btnInfo by lazy<View> { findViewById(R.id.btnInfo) }
    /** Result image view. */
    private val ivResult by lazy<View> {
        findViewById(R.id.ivResult)
    }
    /** Button to close the introduction view. */
    private val btnClose by lazy<ImageView> {
        findViewById(R.id.btnClose)
    }

    /** [Paint] instance to clear color. */
    private val clearPaint = run {
        // Setting flags replaces every flag the paint had, leaving only anti-aliasing.
        val paint = Paint()
        val mode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        paint.xfermode = mode
        paint.flags = Paint.ANTI_ALIAS_FLAG
        paint
    }

    /**
     * Runs after super.onDraw has filled the background, so the CLEAR shapes below punch holes in
     * the dark tint. The child bounds are used as they are, and they are relative to each child's
     * parent. Each target must be a direct child of this layout for the holes to line up.
     */
    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        // Circle radii use only the width, so a taller than wide button is clipped at top and
        // bottom. The result band is the middle third: top 300 and bottom 900 give a band from 500
        // to 700.
        val paint = clearPaint
        // clearing shape containing search button
        canvas?.drawRect(
            btnSearch.left.toFloat(),
            btnSearch.top.toFloat(),
            btnSearch.right.toFloat(),
            btnSearch.bottom.toFloat(),
            paint
        )
        // clearing shape containing picker button
        canvas?.drawCircle(
            (btnPick.left + btnPick.right) / 2f,
            (btnPick.top + btnPick.bottom) / 2f,
            (btnPick.right - btnPick.left) / 2f,
            paint
        )
        // clearing shape containing information button
        canvas?.drawCircle(
            (btnInfo.left + btnInfo.right) / 2f,
            (btnInfo.top + btnInfo.bottom) / 2f,
            (btnInfo.right - btnInfo.left) / 2f,
            paint
        )
        // clearing the middle third of the image result view
        canvas?.drawRect(
            ivResult.left.toFloat(),
            (ivResult.bottom + 2f * ivResult.top) / 3f,
            ivResult.right.toFloat(),
            (2f * ivResult.bottom + ivResult.top) / 3f,
            paint
        )
    }

    init {
        inflate(context, R.layout.view_image_search_introduction, this)
        // ARGB tint where B3 gives about 70% opaque black. The cleared holes show what lies
        // beneath at full strength.
        setBackgroundColor(Color.parseColor("#B3000000"))
        // software layer so that the CLEAR paint punches through the background
        setLayerType(LAYER_TYPE_SOFTWARE, null)
        // GONE hides the overlay and also frees its layout space.
        btnClose.setOnClickListener { visibility = GONE }
    }

    companion object {
        const val INITIAL_VALUE: Int = 0
    }
}
