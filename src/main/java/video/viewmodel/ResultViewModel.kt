/*
 * Imports a search result for a chosen engine and saves its URL as a tagged note. Each operation
 * clears its own busy flag first and then posts either the outcome or the error, so observers see
 * loading end before the result arrives.
 */
package video.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.model.NoteEntity
import app.model.SearchEngine
import app.model.SearchEntity
import app.result.Result
import app.usecase.ImportUseCase
import app.usecase.NoteCommandUseCase
import java.io.File

/**
 * loadHtml and saveNote run on a background dispatcher, so they post their values.
 */
class ResultViewModel(
    private val importUseCase: ImportUseCase,
    private val noteCommandUseCase: NoteCommandUseCase
) : ViewModel() {
    val htmlLoading = MutableLiveData<Boolean>()
    val loadingState: LiveData<Boolean>
        get() = htmlLoading

    /**
     * webUrl is the read-only view of this value.
     */
    val entity = MutableLiveData<SearchEntity>()
    val webUrl: LiveData<SearchEntity>
        get() = entity

    val webError = MutableLiveData<Throwable>()

    val saving = MutableLiveData<Boolean>()
    val progressState: LiveData<Boolean>
        get() = saving

    /**
     * Save failures go here, kept apart from webError, which carries import failures.
     */
    val toast = MutableLiveData<Throwable>()
    val errorToast: LiveData<Throwable>
        get() = toast

    val saveNoteSuccess = MutableLiveData<Unit>()

    suspend fun loadHtml(file: File, engine: SearchEngine) {
        // A success becomes the entity that webUrl observers receive; a failure goes to webError
        // instead.
        val result = importUseCase.repository.importFrom(file, engine)
        htmlLoading.postValue(false)
        when (result) {
            is Result.Success -> entity.postValue(result.value)
            is Result.Failure -> webError.postValue(result.error)
        }
    }

    fun saveNote(tag: String, data: SearchEntity) {
        // The id is left to NoteEntity's default, and the timestamp is the save time in epoch
        // milliseconds.
        val result = noteCommandUseCase.repository.insert(
            NoteEntity(tag = tag, content = data.url, date = System.currentTimeMillis())
        )
        // The busy flag clears before the result is posted, whether the insert succeeded or not.
        saving.postValue(false)
        when (result) {
            is Result.Success -> saveNoteSuccess.postValue(Unit)
            is Result.Failure -> toast.postValue(result.error)
        }
    }
}
