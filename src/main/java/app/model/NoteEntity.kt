/*
 * Note record. By default the id is a fresh random UUID, tag and content are empty and date is
 * zero.
 */
package app.model

import java.util.UUID

data class NoteEntity(
    val id: String = UUID.randomUUID().toString(),
    val tag: String = "",
    val content: String = "",
    val date: Long = 0L
)
