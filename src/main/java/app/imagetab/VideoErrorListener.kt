/*
 * Turns a video tab error into a message from ErrorReporter and shows it in a new notification
 * dialog on the fragment's child fragment manager, tagged the same as the image tab's error
 * dialog.
 */
package app.imagetab

import common.ErrorReporter
import common.ErrorType
import dialog.NotificationDialogFragment
import util.AnalyticsUtil

class VideoErrorListener(val owner: VideoTabFragment) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        // Only ErrorType throwables are passed through; any other throwable gives
        // ErrorReporter.messageFor null.
        val message = ErrorReporter.messageFor(
                owner.requireContext(),
                if (throwable is ErrorType)
                    throwable
                else
                    null
            )
        val dialog = NotificationDialogFragment
            .newInstance(message)
        AnalyticsUtil.showDialog(dialog, owner.childFragmentManager, "NotificationDialogFragment")
    }
}
