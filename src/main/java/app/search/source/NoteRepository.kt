/*
 * Note storage contract: insert, paged reads by limit and offset, and delete, each returning a
 * Result.
 */
package app.search.source

import app.model.NoteEntity
import app.result.Result

interface NoteRepository {
    fun insert(note: NoteEntity): Result<Unit>

    fun getNotes(limit: Int, offset: Int): Result<List<NoteEntity>>

    fun delete(note: NoteEntity): Result<Unit>
}
