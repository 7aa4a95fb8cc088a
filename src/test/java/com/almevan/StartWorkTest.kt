/*
 * Checks the cache-clearing work scheduled at start and the remote-config reader. The worker is
 * built with hand-made parameters and run directly on the test thread, without WorkManager
 * executing it. Its work is looked up using the worker's class name as the tag.
 */
package com.almevan

import android.content.Context
import androidx.work.Data
import app.config.FirebaseRemoteConfigSource
import androidx.work.ListenableWorker
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.almevan.platform.workmanager.ClearCacheWorker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testing.setConfig
import java.io.File
import java.util.UUID
import java.util.concurrent.Executors

@RunWith(RobolectricTestRunner::class)
class StartWorkTest {
    private val app: Context = RuntimeEnvironment.getApplication()

    private fun clearCache(): ListenableWorker.Result {
        // Reflection needs exactly one constructor. The arguments follow its parameter order, with
        // run attempt 0 and nulls after the executor.
        val parameters = WorkerParameters::class.java.constructors.single().newInstance(
            UUID.randomUUID(), Data.EMPTY, emptyList<String>(), WorkerParameters.RuntimeExtras(), 0,
            Executors.newSingleThreadExecutor(), null, null, null, null
        ) as WorkerParameters
        return ClearCacheWorker(app, parameters).doWork()
    }

    @Test
    fun startEnqueuesCacheClearingThatDeletesTheImageCache() {
        // TestSearchApplication initialises WorkManager before onCreate, so the work enqueued at
        // start is already recorded. get blocks on the returned future.
        val work = WorkManager.getInstance(app).getWorkInfosByTag(ClearCacheWorker::class.java.name).get().single()
        assertEquals(WorkInfo.State.ENQUEUED, work.state)

        val cache = File(app.cacheDir, "image_search_cache").apply { mkdirs() }
        File(cache, "picked.jpg").writeText("image")
        assertEquals(ListenableWorker.Result.success(), clearCache())
        assertFalse(cache.exists())
        // The directory is gone after the first run, so the second run reports failure.
        assertEquals(ListenableWorker.Result.failure(), clearCache())
    }

    @Test
    fun remoteConfigReadsFetchedValuesElseFalse() {
        val config = FirebaseRemoteConfigSource()
        setConfig("enable_google_lens=yes", "enable_google_ads=maybe")
        assertTrue(config.getBoolean("enable_google_lens"))
        // "maybe" is neither a true word nor a false word, and like the missing key it reads
        // false.
        assertFalse(config.getBoolean("enable_google_ads"))
        assertFalse(config.getBoolean("missing"))
        setConfig()
        // setConfig with no entries replaces the fetched values, so lens turns false again.
        assertFalse(config.getBoolean("enable_google_lens"))
    }
}
