/*
 * Dialog that collects a tag from a text field and hands it to the listener when Save is pressed.
 */
package dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import com.almevan.R

class TagInputDialogFragment : DialogFragment() {
    /**
     * A plain field set by the host. A recreated fragment starts with null, and then Save only
     * closes the dialog.
     */
    @JvmField
    var listener: Callback? = null

    interface Callback {
        fun onTagSubmitted(tag: String)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_tag_input, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<Button>(R.id.btnSave).setOnClickListener {
            // The text is passed exactly as typed, so an empty or whitespace-only tag reaches the
            // listener unchanged.
            listener?.onTagSubmitted(view.findViewById<EditText>(R.id.etTag).text.toString())
            dismiss()
        }
    }
}
