/*
 * Dialog that shows one stored note and offers copy, open-in-browser and delete actions. The note
 * arrives as the Parcelable argument under ArgNote. Each button does its own work, tells the
 * optional listener, and then dismisses the dialog.
 */
package dialog

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.almevan.R
import common.ErrorReporter
import common.NetworkUtil
import app.model.NoteItem

class NoteInfoDialogFragment : DialogFragment() {
    /**
     * A plain field set by the host. A recreated fragment starts with null, and in that case the
     * listener callbacks are skipped.
     */
    var listener: Listener? = null

    interface Listener {
        fun onCopyUrlClicked()
        fun onOpenInBrowserClicked()
        fun onDeleteNote(noteItem: NoteItem)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_note_info, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Throws if the arguments hold no NoteItem under ArgNote, so every caller must supply one.
        val note = requireArguments().getParcelable<NoteItem>("ArgNote")!!
        view.findViewById<TextView>(R.id.tvTag).text = note.tag
        view.findViewById<TextView>(R.id.tvUrl).text = note.content
        // The date is read as epoch milliseconds and shown in a 24-hour pattern.
        view.findViewById<TextView>(R.id.tvDate).text = DateFormat.format("yyyy-MM-dd HH:mm", note.date)
        view.findViewById<View>(R.id.btnCopyUrl).setOnClickListener {
            NetworkUtil.copyToClipboard(requireContext(), note.content)
            NetworkUtil.showToast(requireContext(), getString(R.string.message_save_clipboard))
            listener?.onCopyUrlClicked()
            dismiss()
        }
        view.findViewById<View>(R.id.btnOpenBrowser).setOnClickListener {
            try {
                // If no app can handle the URL, the exception is only logged; the listener is
                // still told and the dialog still closes.
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(note.content)))
            } catch (e: ActivityNotFoundException) {
                ErrorReporter.report(e)
            }
            listener?.onOpenInBrowserClicked()
            dismiss()
        }
        view.findViewById<View>(R.id.btnDelete).setOnClickListener {
            listener?.onDeleteNote(note)
            dismiss()
        }
    }
}
