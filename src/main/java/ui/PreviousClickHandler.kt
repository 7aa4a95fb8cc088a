package ui

import android.view.View
import app.imagetab.VideoTabFragment
import util.AnalyticsUtil

/**
 * Action 1 expects target to be a VideoTabFragment: opens the picker for another video.
 */
class PreviousClickHandler(val action: Int, val target: Any) : View.OnClickListener {
    override fun onClick(view: View) {
        val fragment = target as VideoTabFragment
        fragment.resultLauncher.launch("video/*")
        AnalyticsUtil.logEvent(fragment.trackerManager, "click_button_pick_video")
    }
}
