/*
 * Speech-bubble layout that inflates its view and sets the message from an XML attribute. It then
 * shows at most one of four arrow images, chosen by the direction attribute.
 */
package com.almevan.platform.view

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import app.listeners.BubbleDownLookup
import app.listeners.BubbleLeftLookup
import app.listeners.BubbleMessageLookup
import app.listeners.BubbleRightLookup
import app.listeners.BubbleUpLookup
import com.almevan.R

class BubbleTextView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0) {

    /**
     * Each image is looked up lazily. The first access happens inside init, after inflate has
     * added the children, so the lookups find them.
     */
    private val ivLeft by lazy(BubbleLeftLookup(this))
    private val ivUp by lazy(BubbleUpLookup(this))
    private val ivDown by lazy(BubbleDownLookup(this))
    private val ivRight by lazy(BubbleRightLookup(this))
    private val tvMessage by lazy(BubbleMessageLookup(this))

    init {
        inflate(context, R.layout.view_buble_text, this)
        val styleable = context.obtainStyledAttributes(
            attrs,
            R.styleable.BubbleTextView,
            0,
            0
        )

        try {
            tvMessage.text = styleable.getString(R.styleable.BubbleTextView_message)
            // All four arrows are hidden first so that only the one picked below can show.
            ivLeft.visibility = GONE
            ivRight.visibility = GONE
            ivUp.visibility = GONE
            ivDown.visibility = GONE
            // 1 = left, 2 = right, 3 = up, 4 = down
            val direction = styleable.getInteger(R.styleable.BubbleTextView_direction, 0)
            // With no direction attribute the default 0 matches no branch, so every arrow stays
            // hidden. Any value above 4 behaves the same way.
            if (direction == 1) {
                ivLeft.visibility = VISIBLE
            } else if (direction == 2) {
                ivRight.visibility = VISIBLE
            } else if (direction == 3) {
                // Example: direction 3 leaves the left, right and down arrows GONE and makes only
                // ivUp VISIBLE.
                ivUp.visibility = VISIBLE
            } else if (direction == 4) {
                ivDown.visibility = VISIBLE
            }
        } finally {
            // Recycled in finally so the TypedArray goes back even if a lookup or setter above
            // throws.
            styleable.recycle()
        }
    }
}
