/*
 * Deletes the image_search_cache folder inside the app cache directory as a WorkManager job. It
 * returns success only when that folder existed, and failure when the folder is missing or an
 * exception is reported.
 */
package com.almevan.platform.workmanager

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import common.ErrorReporter
import java.io.File

class ClearCacheWorker(context: Context, parameters: WorkerParameters) : Worker(context, parameters) {

    override fun doWork(): Result {
        try {
            val pathName = applicationContext.cacheDir.path + File.separatorChar + "image_search_cache"
            val directory = File(pathName)

            if (directory.exists() && directory.isDirectory) {
                // Success is reported even if some files could not be deleted
                directory.deleteRecursively()
                return Result.success()
            }
            return Result.failure()
        } catch (e: Exception) {
            ErrorReporter.report(e)
            return Result.failure()
        }
    }
}
