/*
 * Shows a seek position on the video result view, dropping any fraction of a second before
 * formatting.
 */
package app.imagetab

import util.AnalyticsUtil

class VideoSeekListener(val owner: VideoTabFragment) : (Float) -> Unit {
    override fun invoke(seconds: Float) {
        owner.videoResultView
            .setCurrentSec(AnalyticsUtil
                .formatSeconds(seconds.toLong())
            )
    }
}
