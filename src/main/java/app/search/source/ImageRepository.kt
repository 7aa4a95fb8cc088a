package app.search.source

import android.graphics.Bitmap
import android.net.Uri
import app.result.Result

interface ImageRepository {
    /**
     * Saves the frame at seconds as a JPEG in the image cache folder and returns its path.
     */
    fun createSnapshot(uri: Uri, seconds: Float): Result<String>

    fun getSnapshot(uri: Uri, seconds: Float): Result<Bitmap>

    /**
     * The video's duration in seconds.
     */
    fun getVideoDuration(uri: Uri): Result<Long>
}
