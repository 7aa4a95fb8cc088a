/*
 * Shows a toast for an error from ResultTabFragment; errors that are not an ErrorType reach
 * ErrorReporter.messageFor as null.
 */
package app.imagetab

import common.ErrorReporter
import common.ErrorType
import common.NetworkUtil

class ErrorToastHandler(private val fragment: ResultTabFragment) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        NetworkUtil.showToast(
            context = fragment.requireContext(),
            text = ErrorReporter.messageFor(fragment.requireContext(), error as? ErrorType)
        )
    }
}
