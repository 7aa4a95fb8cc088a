/*
 * Progress dialog that blocks the screen, inflated from its own layout.
 */
package dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.almevan.R

class ProgressDialogFragment : DialogFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_progress, container, false)

    companion object {
        // Not cancelable, so back presses and outside taps leave it open until its owner dismisses
        // it.
        fun newInstance() = ProgressDialogFragment().apply { isCancelable = false }
    }
}
