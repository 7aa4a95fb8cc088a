package app.search.source

import app.model.NoteEntity
import app.result.Outcome

interface NoteRepository {
    fun insert(note: NoteEntity): Outcome<Unit>

    /**
     * Paged read: skip offset notes, then return at most limit of them.
     */
    fun getNotes(offset: Int, limit: Int): Outcome<List<NoteEntity>>

    fun delete(note: NoteEntity): Outcome<Unit>
}
