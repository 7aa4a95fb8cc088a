/*
 * Appends each delivered page of notes to the note adapter and advances the shared paging offset,
 * or shows the empty alert.
 */
package ui

import android.view.View
import com.almevan.presentation.activity.NoteActivity
import kotlin.jvm.internal.Lambda
import app.model.NoteItem

class NoteListObserver(private val reference: NoteActivity) :
    Lambda<Unit>(1), (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val notes = p1 as List<NoteItem>
        // An empty first page shows the alert and stops paging
        notes.size.takeIf { it > 0 || reference.pagingState.nextPage != 0 }?.apply {
            reference.vgAlert.value.visibility = View.GONE
            // A page shorter than 8 ends paging with -1, and an empty later page also lands here
            // because 0 < 8; otherwise nextPage grows by the count, so 0 plus 8 gives 8.
            reference.pagingState.nextPage = if (this < 8) -1 else reference.pagingState.nextPage + this
            reference.noteAdapter.let { adp ->
                adp.items.let { list ->
                    val previousSize = list.size
                    list.addAll(notes)
                    adp.notifyItemRangeInserted(previousSize, notes.size)
                }
            }
        } ?: run {
            reference.vgAlert.value.visibility = View.VISIBLE
            reference.pagingState.nextPage = -1
        }
    }
}
