/*
 * Dagger bindings that back the repository interfaces with Android-facing implementations. Image
 * work uses the Context plus the shared ImageCache, and notes go through the Room database.
 */
package app.platform

import android.content.Context
import app.analytics.firebase.FirebaseAnalyticsTracker
import app.imagecache.ImageCache
import app.search.repository.HistoryRepository
import app.search.repository.ImageRepositoryImpl
import app.search.repository.UriImageCopier
import app.search.source.ImageRepository
import app.search.source.ImageUriSource
import app.search.source.NoteRepository
import com.almevan.data.local.AppDb
import com.google.firebase.analytics.FirebaseAnalytics
import dagger.Module
import dagger.Provides
import tracking.TrackerManager
import javax.inject.Singleton

@Module
class PlatformModule {
    /**
     * Singleton scope, so every caller shares one TrackerManager, which holds a single Firebase
     * analytics tracker.
     */
    @Provides
    @Singleton
    fun trackerManager(context: Context): TrackerManager =
        TrackerManager(setOf(FirebaseAnalyticsTracker(FirebaseAnalytics.getInstance(context))))

    @Provides
    fun imageRepository(context: Context, imageCache: ImageCache): ImageRepository = ImageRepositoryImpl(context, imageCache)

    /**
     * UriImageCopier works over the same singleton ImageCache whose directory ImageRepositoryImpl
     * writes snapshots into.
     */
    @Provides
    fun imageUriSource(context: Context, imageCache: ImageCache): ImageUriSource = UriImageCopier(context, imageCache)

    @Provides
    fun noteRepository(appDb: AppDb): NoteRepository = HistoryRepository(appDb)
}
