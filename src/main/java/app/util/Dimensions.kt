/*
 * Converts density-independent pixels to pixels; at density 2.0, 8dp gives 16px.
 */
package app.util

import android.content.Context

fun Context.dpToPx(dp: Float): Float = dp * resources.displayMetrics.density
