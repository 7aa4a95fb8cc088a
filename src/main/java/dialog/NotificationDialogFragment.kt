/*
 * Alert dialog that shows one message taken from its arguments, with an OK button that only closes
 * it.
 */
package dialog

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment

class NotificationDialogFragment : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setMessage(requireArguments().getString(ARG_MESSAGE))
            .setPositiveButton(android.R.string.ok, null)
            .create()

    companion object {
        // The tag callers pass when showing this dialog.
        const val TAG = "NotificationDialogFragment"
        private const val ARG_MESSAGE = "message"

        // Keeping the message in the arguments rather than in a field lets it survive when the
        // system recreates the fragment.
        fun newInstance(message: String) = NotificationDialogFragment().apply {
            arguments = bundleOf(ARG_MESSAGE to message)
        }
    }
}
