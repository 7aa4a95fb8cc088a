/*
 * An observer callback that ignores its value and shows the delete-success toast on the note
 * screen each time it fires.
 */
package ui

import common.NetworkUtil
import com.almevan.R
import com.almevan.presentation.activity.NoteActivity
import kotlin.jvm.internal.Lambda

class NoteDeletedObserver(private val reference: NoteActivity) :
    Lambda<Unit>(1), (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        NetworkUtil.showToast(reference, reference.getString(R.string.message_delete_note_success))
    }
}
