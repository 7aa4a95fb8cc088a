/*
 * Wraps each repository binding in its use case and exposes ViewModelFactory under the framework's
 * ViewModelProvider.Factory type. None of these providers is scoped, so each request builds a new
 * use case. The sources and repositories they need come from NetworkModule and PlatformModule.
 */
package app.module

import androidx.lifecycle.ViewModelProvider
import app.component.ViewModelFactory
import app.search.source.ImageRepository
import app.search.source.ImageUriSource
import app.search.source.ImportSource
import app.search.source.NoteRepository
import app.usecase.FetchImageUseCase
import app.usecase.ImportUseCase
import app.usecase.LoadImageUseCase
import app.usecase.NoteCommandUseCase
import app.usecase.NoteQueryUseCase
import app.usecase.NoteSyncUseCase
import app.usecase.ScaleDownImageUseCase
import app.usecase.ScaleUpImageUseCase
import dagger.Module
import dagger.Provides

/**
 * Use cases over the repositories, and the ViewModel factory built from them.
 */
@Module
class UseCaseModule {
    @Provides
    fun fetchImageUseCase(source: ImageUriSource) = FetchImageUseCase(source)

    @Provides
    fun importUseCase(source: ImportSource) = ImportUseCase(source)

    /**
     * Loading, scaling up and scaling down all share one ImageRepository binding, so a change to
     * ImageRepositoryImpl reaches all three.
     */
    @Provides
    fun loadImageUseCase(repository: ImageRepository) = LoadImageUseCase(repository)

    @Provides
    fun scaleUpImageUseCase(repository: ImageRepository) = ScaleUpImageUseCase(repository)

    @Provides
    fun scaleDownImageUseCase(repository: ImageRepository) = ScaleDownImageUseCase(repository)

    /**
     * The three note use cases are all built over the NoteRepository that PlatformModule backs
     * with the Room database.
     */
    @Provides
    fun noteCommandUseCase(repository: NoteRepository) = NoteCommandUseCase(repository)

    @Provides
    fun noteQueryUseCase(repository: NoteRepository) = NoteQueryUseCase(repository)

    @Provides
    fun noteSyncUseCase(repository: NoteRepository) = NoteSyncUseCase(repository)

    /**
     * This binding is what AppComponent.viewModelFactory returns, typed as the framework
     * interface.
     */
    @Provides
    fun viewModelFactory(factory: ViewModelFactory): ViewModelProvider.Factory = factory
}
