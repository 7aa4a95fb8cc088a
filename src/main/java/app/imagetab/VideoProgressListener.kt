package app.imagetab

import util.AnalyticsUtil

class VideoProgressListener(val owner: VideoTabFragment) : (Boolean) -> Unit {

    override fun invoke(flag: Boolean) {
        // True shows the shared progress dialog; false dismisses it only when the tag lookup finds
        // it added.
        if (flag) {
            AnalyticsUtil.showDialog(owner.progressDialogFragment, owner.childFragmentManager, "ProgressDialogFragment")
        } else {
            val fragmentManager = owner.childFragmentManager
            try {
                fragmentManager.executePendingTransactions()
                val fragment = fragmentManager.findFragmentByTag("ProgressDialogFragment")
                if (fragment != null && fragment.isAdded) {
                    owner.progressDialogFragment.dismissAllowingStateLoss()
                }
            } catch (e: Exception) {
                // Dismissal errors are printed, never rethrown.
                e.printStackTrace()
            }
        }
    }
}
