/*
 * Handles a new video duration: it swaps the first-pick view for the result view once, resets
 * progress, and sets the slider range from zero to the duration.
 */
package app.imagetab

import android.view.View
import com.google.android.material.slider.Slider
import formatter.TimeLabelFormatter
import util.AnalyticsUtil

class VideoDurationListener(val owner: VideoTabFragment) : (Long) -> Unit {
    override fun invoke(duration: Long) {
        if (owner.isFirstLaunch) {
            owner.videoFirstPickView
                .setVisibility(View.GONE)
            owner.videoResultView
                .setVisibility(View.VISIBLE)
            owner.isFirstLaunch = false
        }
        owner.viewModel
            .setProgress(0f, true)
        owner.videoResultView
            .setTotalSec(AnalyticsUtil.formatSeconds(duration))

        val slider: Slider = owner.videoResultView
            .slider
        slider.setValueFrom(0f)
        // Only a duration above zero widens the range; for example, 95 gives 0 to 95, while 0
        // leaves the previous end in place.
        if (duration.toFloat() > slider.getValueFrom()) {
            slider.setValueTo(duration.toFloat())
        }
        slider.setValue(0f)
        slider.setLabelFormatter(TimeLabelFormatter())
        // the fragment receives the slider's changes
        slider.addOnSliderTouchListener(owner)
    }
}
