/*
 * Logs the help-video button click through the video fragment's tracker manager.
 */
package app.imagetab

import util.AnalyticsUtil

class HelpVideoClickHandler(val owner: VideoTabFragment) : () -> Unit {
    override fun invoke() {
        AnalyticsUtil.logEvent(owner.trackerManager, "click_button_help_video")
    }
}
