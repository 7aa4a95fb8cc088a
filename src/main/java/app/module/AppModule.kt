/*
 * Dagger bindings for application-wide objects. The Application serves as the Context, the
 * database and the image cache are kept as singletons, and remote config is built fresh for each
 * request.
 */
package app.module

import android.app.Application
import android.content.Context
import androidx.room.Room
import app.config.FirebaseRemoteConfigSource
import app.config.RemoteConfigSource
import app.imagecache.ImageCache
import app.imagecache.ImageCacheImpl
import com.almevan.data.local.AppDb
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class AppModule(private val application: Application) {
    @Provides
    fun context(): Context = application

    /**
     * Room opens the database file named app_db, and the singleton scope keeps one instance for
     * the whole component.
     */
    @Provides
    @Singleton
    fun appDb(context: Context): AppDb = Room.databaseBuilder(context, AppDb::class.java, "app_db").build()

    /**
     * This provider has no scope, so every injection site gets its own FirebaseRemoteConfigSource.
     */
    @Provides
    fun remoteConfigSource(): RemoteConfigSource = FirebaseRemoteConfigSource()

    @Provides
    @Singleton
    fun imageCache(context: Context): ImageCache = ImageCacheImpl(context)
}
