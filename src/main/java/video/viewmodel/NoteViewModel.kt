/*
 * Reads saved notes from the repository one page at a time and deletes single notes. Each
 * repository call runs on the IO dispatcher, and results are published back on the main thread.
 * Listing reports through loading, notes and errors; deletion reports through noteProgress,
 * noteDeleted and errorMessage.
 */
package video.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.model.NoteEntity
import app.result.Result
import app.usecase.NoteQueryUseCase
import app.usecase.NoteSyncUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.model.NoteItem

class NoteViewModel(
    private val noteQueryUseCase: NoteQueryUseCase,
    private val noteSyncUseCase: NoteSyncUseCase
) : ViewModel() {
    val notes = MutableLiveData<List<NoteItem>>()
    val loading = MutableLiveData<Boolean>()
    val errors = MutableLiveData<Throwable>()
    val noteDeleted = MutableLiveData<Unit>()
    val noteProgress = MutableLiveData<Boolean>()
    val errorMessage = MutableLiveData<Throwable>()

    /**
     * Must be called on the main thread, because loading is set with value. Each call replaces
     * notes with just that page rather than appending to it.
     */
    fun fetchNotes(limit: Int, offset: Int) {
        loading.value = true
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) { noteQueryUseCase.repository.getNotes(limit, offset) }
            // Execution is back on the main dispatcher after withContext, so value can be set
            // directly here.
            loading.value = false
            when (result) {
                is Result.Success -> notes.value = result.value.map { NoteItem(it.id, it.tag, it.content, it.date) }
                is Result.Failure -> errors.value = result.error
            }
        }
    }

    fun deleteNoteItem(noteItem: NoteItem) {
        noteProgress.value = true
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                // The entity is rebuilt from the item's fields and keeps the same id.
                with(noteItem) { noteSyncUseCase.repository.delete(NoteEntity(id, tag, content, date)) }
            }
            // noteDeleted carries no data, so observers must remove or reload the item themselves.
            noteProgress.value = false
            when (result) {
                is Result.Success -> noteDeleted.value = Unit
                is Result.Failure -> errorMessage.value = result.error
            }
        }
    }
}
