/*
 * Holds the selected video's URI and exposes its duration, a thumbnail for a progress value, a
 * saved snapshot path, a loading flag and errors as LiveData. setVideoUri stores the URI and loads
 * the duration, setProgress fetches a thumbnail on the IO dispatcher, and search creates a
 * snapshot at the stored progress. Each call goes through a use case's repository and ends by
 * clearing isLoading and publishing either the value or the error.
 */
package video.viewmodel

import android.graphics.Bitmap
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.result.Result
import app.usecase.LoadImageUseCase
import app.usecase.ScaleDownImageUseCase
import app.usecase.ScaleUpImageUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class VideoViewModel(
    private val createSnapshotFileUseCase: LoadImageUseCase,
    private val getSnapshotUseCase: ScaleUpImageUseCase,
    private val getVideoDurationUseCase: ScaleDownImageUseCase
) : ViewModel() {
    @JvmField
    var videoUri: Uri = Uri.parse("")

    private val durationMs = MutableLiveData<Long>()
    val duration: LiveData<Long>
        get() = durationMs


    private val progress = MutableLiveData<Float>()
    val progressData: LiveData<Float>
        get() = progress
    /**
     * Holds -1f while no progress has been stored.
     */
    private var lastProgress = -1f

    private val thumbnail = MutableLiveData<Bitmap>()
    val thumbnailData: LiveData<Bitmap>
        get() = thumbnail

    private val snapshotPath = MutableLiveData<String>()
    val snapshotPathData: LiveData<String>
        get() = snapshotPath

    @JvmField
    val isLoading = MutableLiveData<Boolean>()
    val isLoadingData: LiveData<Boolean>
        get() = isLoading

    private val error = MutableLiveData<Throwable>()
    val errorData: LiveData<Throwable>
        get() = error

    fun setProgress(progress: Float, force: Boolean = false) {

        // Read before posting the new value. postValue applies it later, so this is the last value
        // actually delivered to observers.
        lastProgress = this.progress.value ?: -1f
        // Posted even when unchanged, so observers still receive the progress.
        this.progress.postValue(progress)

        // With 0.5 already stored, setProgress(0.5) stops here without reloading, while
        // setProgress(0.5, true) fetches again.
        if (!force && lastProgress == progress) return

        isLoading.postValue(true)

        // Runs off the main thread, so the results are published with postValue rather than by
        // setting value.
        viewModelScope.launch(Dispatchers.IO) {
            val snapshotResult = getSnapshotUseCase.repository.getSnapshot(videoUri, progress)

            when (snapshotResult) {
                is Result.Success -> {
                    isLoading.postValue(false)
                    thumbnail.postValue(snapshotResult.value)
                }
                is Result.Failure -> {
                    isLoading.postValue(false)
                    error.postValue(snapshotResult.error)
                }
            }
        }

    }

    fun search() {

        viewModelScope.launch {
            // Falls back to 0f when no progress has been set yet.
            val snapshotPathResult = createSnapshotFileUseCase.repository.createSnapshot(videoUri, progress.value ?: 0f)

            when (snapshotPathResult) {
                is Result.Success -> {
                    isLoading.value = false
                    snapshotPath.value = snapshotPathResult.value
                }
                is Result.Failure -> {
                    isLoading.value = false
                    error.value = snapshotPathResult.error
                }
            }
        }

    }

    fun setVideoUri(uri: Uri) {
        videoUri = uri

        // Runs on viewModelScope's main dispatcher, which allows the direct value assignments
        // below.
        viewModelScope.launch {
            val videoDuration = getVideoDurationUseCase.repository.getVideoDuration(uri)

            when (videoDuration) {
                is Result.Success -> {
                    isLoading.value = false
                    durationMs.value = videoDuration.value
                }
                is Result.Failure -> {
                    isLoading.value = false
                    error.value = videoDuration.error
                }
            }
        }

    }

}
