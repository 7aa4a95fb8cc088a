/*
 * Switches ResultTabFragment's loading UI: true shows the progress dialog and hides the web view
 * and retry group; false only dismisses the dialog.
 */
package app.imagetab

import android.view.View
import util.AnalyticsUtil

class LoadingStateHandler(private val fragment: ResultTabFragment) : (Boolean) -> Unit {
    override fun invoke(isLoading: Boolean) {
        if (isLoading) {
            AnalyticsUtil.showDialog(fragment.progressDialog, fragment.childFragmentManager, "ProgressDialogFragment")

            fragment.webView.visibility = View.GONE
            fragment.vgRetry.visibility = View.GONE
        } else {
            fragment.dismissProgressDialog()
        }
    }
}
