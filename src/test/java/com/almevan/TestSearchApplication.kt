package com.almevan

import androidx.startup.InitializationProvider
import org.robolectric.Robolectric

/**
 * Robolectric's stand-in for the device's start: as on a device, the manifest's startup provider
 * (which initialises WorkManager) is created before Application.onCreate runs.
 */
class TestSearchApplication : SearchApplication() {
    override fun onCreate() {
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.almevan.androidx-startup")
        super.onCreate()
    }
}
