/*
 * Handles a failed page load in ResultTabFragment: it hides the web view, shows the retry group,
 * and opens a NotificationDialogFragment with the error's message from ErrorReporter.
 */
package app.imagetab

import android.view.View
import common.ErrorReporter
import common.ErrorType
import dialog.NotificationDialogFragment
import util.AnalyticsUtil

class WebErrorHandler(private val fragment: ResultTabFragment) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        fragment.webView.visibility = View.GONE
        fragment.vgRetry.visibility = View.VISIBLE

        // Errors that are not an ErrorType are passed as null.
        val message = ErrorReporter.messageFor(fragment.requireContext(), error as? ErrorType)
        val dialogFragment = NotificationDialogFragment.newInstance(message)

        AnalyticsUtil.showDialog(dialogFragment, fragment.childFragmentManager, "NotificationDialogFragment")
    }
}
