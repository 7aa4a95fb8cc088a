package app.imagetab

import util.AnalyticsUtil

class VideoProgressListener(val owner: VideoTabFragment) : (Boolean) -> Unit {

    override fun invoke(flag: Boolean) {
        // True shows the shared progress dialog; false dismisses it only when the tag lookup finds
        // it and B() holds.
        if (flag) {
            AnalyticsUtil.showDialog(owner.appSettings, owner.childFragmentManager, "ProgressDialogFragment")
        } else {
            val fragmentManager = owner.childFragmentManager
            try {
                val fragment = fragmentManager.E("ProgressDialogFragment")
                if (fragment != null && fragment.B()) {
                    fragmentManager.B()
                    owner.appSettings.c0(true, false)
                }
            } catch (e: Exception) {
                // Dismissal errors are printed, never rethrown.
                e.printStackTrace()
            }
        }
    }
}
