/*
 * Slider label formatter that shows a seconds value as minutes and seconds; 75.9 truncates to 75
 * and becomes 01:15.
 */
package formatter

import com.google.android.material.slider.LabelFormatter
import util.AnalyticsUtil

class TimeLabelFormatter : LabelFormatter {
    override fun getFormattedValue(value: Float): String = AnalyticsUtil.formatSeconds(value.toLong())
}
