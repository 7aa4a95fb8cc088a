package com.almevan

import androidx.work.WorkManagerInitializer
import androidx.work.impl.WorkManagerImpl

/**
 * Robolectric's stand-in for the device's start: as the manifest's startup provider does on a
 * device, WorkManager's initializer runs before Application.onCreate. Its singleton is dropped
 * first, since every test starts a new application in the same JVM.
 */
class TestSearchApplication : SearchApplication() {
    override fun onCreate() {
        WorkManagerImpl::class.java.getDeclaredField("sDefaultInstance").apply { isAccessible = true }.set(null, null)
        WorkManagerImpl.setDelegate(null)
        WorkManagerInitializer().create(this)
        super.onCreate()
    }
}
