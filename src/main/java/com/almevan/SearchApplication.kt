/*
 * Sets up process-wide state when the app starts. It records the application object in a companion
 * property, builds the dependency graph from four modules, then runs startup initializers in the
 * order a comparator decides.
 */
package com.almevan

import android.app.Application
import app.component.AppComponent
import app.component.DaggerAppComponent
import app.config.FirebaseRemoteConfigSource
import app.init.CacheInitializer
import app.init.ClearCacheInitializer
import app.init.Initializer
import app.init.PriorityComparator
import app.module.AppModule
import app.module.UseCaseModule
import app.network.NetworkModule
import app.platform.PlatformModule

open class SearchApplication:Application() {

    lateinit var appComponent: AppComponent

    override fun onCreate() {
        super.onCreate()
        // Assigned first so that code run later in onCreate, including the initializers, can
        // already read instance.
        instance = this

        appComponent = DaggerAppComponent
            .builder()
            .networkModule(NetworkModule())
            .platformModule(PlatformModule())
            .appModule(AppModule(this))
            .useCaseModule(UseCaseModule())
            .build()

        val initializers = mutableListOf<Initializer>()
        initializers.add(
            CacheInitializer(FirebaseRemoteConfigSource())
        )
        initializers.add(
            ClearCacheInitializer()
        )
        // Run the initializers in priority order
        initializers.toSet()
            .sortedWith(
                PriorityComparator()
            )
            .forEach {
                it.init(this)
            }

    }

    companion object InstanceAccess {
        /**
         * This is lateinit, so reading it before onCreate has run throws
         * UninitializedPropertyAccessException.
         */
        lateinit var instance: SearchApplication
    }
}
