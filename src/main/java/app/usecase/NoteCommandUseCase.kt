/*
 * Holds a NoteRepository and declares no operations of its own.
 */
package app.usecase

import app.search.source.NoteRepository

class NoteCommandUseCase constructor(val repository: NoteRepository)
