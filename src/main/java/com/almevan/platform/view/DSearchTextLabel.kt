/*
 * Text label styled entirely in code, with a gray-bordered background, white text and padding
 * given in dp.
 */
package com.almevan.platform.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatTextView
import app.util.dpToPx
import com.almevan.R

class DSearchTextLabel(context: Context, attrs: AttributeSet?) :
    AppCompatTextView(context, attrs, 0) {

    init {
        background = AppCompatResources.getDrawable(context, R.drawable.background_border_gray)
        setTextColor(Color.WHITE)
        // The padding is 8dp at the start and end and 2dp at the top and bottom. Each value passes
        // through dpToPx and then toInt, which cuts it to whole pixels.
        val start = context.dpToPx(8f).toInt()
        val topB = context.dpToPx(2f).toInt()
        val end = context.dpToPx(8f).toInt()
        val bottomB = context.dpToPx(2f).toInt()
        setPadding(
            start,
            topB,
            end,
            bottomB
        )
    }

    fun setLabel(label: String) {
        // Plain text assignment; the styling set in init stays as it is.
        this.text = label
    }
}
