package ui

import android.view.View
import app.imagetab.VideoTabFragment
import com.almevan.R
import common.NetworkUtil
import dialog.NotificationDialogFragment
import util.AnalyticsUtil

/**
 * Action 1 expects target to be a VideoTabFragment: searches from the current frame, or explains
 * that the device is offline.
 */
class NextClickHandler(val action: Int, val target: Any) : View.OnClickListener {
    override fun onClick(view: View) {
        val fragment = target as VideoTabFragment
        if (NetworkUtil.isConnected(fragment.requireContext())) {
            fragment.viewModel.isLoading.value = true
            fragment.viewModel.search()
        } else {
            val dialog = NotificationDialogFragment.newInstance(fragment.getString(R.string.no_network_connection))
            AnalyticsUtil.showDialog(dialog, fragment.childFragmentManager, NotificationDialogFragment.TAG)
        }
        AnalyticsUtil.logEvent(fragment.trackerManager, "click_button_search_video")
    }
}
