/*
 * Shows a toast with the save-note success string when invoked; the Unit argument carries no data.
 */
package app.imagetab

import com.almevan.R
import common.NetworkUtil

class SaveNoteSuccessHandler(private val fragment: ResultTabFragment) : (Unit) -> Unit {
    override fun invoke(unit: Unit) {
        NetworkUtil.showToast(
            context = fragment.requireContext(),
            text = fragment.getString(R.string.message_save_note_success)
        )
    }
}
