/*
 * Shows or dismisses ResultTabFragment's progress dialog by the loading flag, leaving the web view
 * and retry group untouched.
 */
package app.imagetab

import util.AnalyticsUtil

class ProgressStateHandler(private val fragment: ResultTabFragment) : (Boolean) -> Unit {
    override fun invoke(isLoading: Boolean) {
        if (isLoading) {
            AnalyticsUtil.showDialog(fragment.progressDialog, fragment.childFragmentManager, "ProgressDialogFragment")
        } else {
            fragment.dismissProgressDialog()
        }
    }
}
