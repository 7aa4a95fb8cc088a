/*
 * Shows the progress dialog under the tag ProgressDialogFragment when given true, and dismisses it
 * when given false.
 */
package ui

import com.almevan.presentation.activity.NoteActivity
import kotlin.jvm.internal.Lambda
import util.AnalyticsUtil

class NoteProgressObserver(private val reference: NoteActivity) :
    Lambda<Unit>(1), (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val progressDialog = reference.progressDialog
        if (p1 as Boolean)
            AnalyticsUtil.showDialog(progressDialog, reference.supportFragmentManager, "ProgressDialogFragment")
        else  {
            val fm = reference.supportFragmentManager
            try {
                // Pending transactions run first so that a show still in the queue can be found by
                // its tag; any exception is printed and swallowed.
                fm.executePendingTransactions()
                fm.findFragmentByTag("ProgressDialogFragment")?.let { f ->
                    if (f.isAdded) {
                        // The dialog is dismissed only if the tagged fragment is added.
                        progressDialog.dismissAllowingStateLoss()
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
