/*
 * Builds the app's four ViewModels by hand. Dagger injects every use case into this factory, and
 * create picks which constructor to call by matching the requested class exactly.
 */
package app.component

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.usecase.FetchImageUseCase
import app.usecase.ImportUseCase
import app.usecase.LoadImageUseCase
import app.usecase.NoteCommandUseCase
import app.usecase.NoteQueryUseCase
import app.usecase.NoteSyncUseCase
import app.usecase.ScaleDownImageUseCase
import app.usecase.ScaleUpImageUseCase
import javax.inject.Inject
import video.viewmodel.ImageSearchViewModel
import video.viewmodel.NoteViewModel
import video.viewmodel.ResultViewModel
import video.viewmodel.VideoViewModel

class ViewModelFactory @Inject constructor(
    private val fetchImageUseCase: FetchImageUseCase,
    private val importUseCase: ImportUseCase,
    private val loadImageUseCase: LoadImageUseCase,
    private val scaleUpImageUseCase: ScaleUpImageUseCase,
    private val scaleDownImageUseCase: ScaleDownImageUseCase,
    private val noteCommandUseCase: NoteCommandUseCase,
    private val noteQueryUseCase: NoteQueryUseCase,
    private val noteSyncUseCase: NoteSyncUseCase
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = when (modelClass) {
        ImageSearchViewModel::class.java -> ImageSearchViewModel(fetchImageUseCase)
        // This is the only ViewModel given three use cases, and all three wrap the same
        // ImageRepository binding.
        VideoViewModel::class.java -> VideoViewModel(loadImageUseCase, scaleUpImageUseCase, scaleDownImageUseCase)
        ResultViewModel::class.java -> ResultViewModel(importUseCase, noteCommandUseCase)
        NoteViewModel::class.java -> NoteViewModel(noteQueryUseCase, noteSyncUseCase)
        else -> throw IllegalArgumentException(modelClass.name)
    } as T
}
