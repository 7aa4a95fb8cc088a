/*
 * Holds the picked image URI and exposes the loading, result path and error streams for a single
 * fetch.
 */
package video.viewmodel

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.result.Result
import app.usecase.FetchImageUseCase

class ImageSearchViewModel(private val fetchImageUseCase: FetchImageUseCase) : ViewModel() {
    @JvmField
    val imageUri = MutableLiveData<Uri>()

    @JvmField
    val isLoading = MutableLiveData<Boolean>()
    /**
     * Read-only view of isLoading; code that needs to change the flag writes to isLoading instead.
     */
    val loading: LiveData<Boolean>
        get() = isLoading

    val searchPath = MutableLiveData<String>()
    val error = MutableLiveData<Throwable>()

    /**
     * Runs on a background dispatcher, so every LiveData update here is posted.
     */
    fun search() {
        // With no URI set, Uri.EMPTY is fetched instead of skipping the call.
        val result = fetchImageUseCase.repository.fetch(imageUri.value ?: Uri.EMPTY)
        // Loading is cleared before the outcome is posted, for success and failure alike.
        isLoading.postValue(false)
        when (result) {
            is Result.Success -> searchPath.postValue(result.value)
            is Result.Failure -> error.postValue(result.error)
        }
    }
}
