/*
 * Reads video files through MediaMetadataRetriever: the duration in seconds, a frame as a Bitmap,
 * or a frame saved as a JPEG in the cache directory. Every public method goes through attempt,
 * which logs any Exception and returns a Failure. Every retriever goes through retrieve, which
 * releases it even when reading throws.
 */
package app.search.repository

import android.content.Context
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.net.Uri
import app.imagecache.ImageCache
import app.result.Result
import app.search.source.ImageRepository
import common.ErrorReporter
import common.ErrorType
import java.io.File
import java.util.UUID

/**
 * Reads video duration and frames with MediaMetadataRetriever; any failure maps to ImageCopyError.
 */
class ImageRepositoryImpl(
  private val context: Context, private val fileManager: ImageCache
) : ImageRepository {

  override fun createSnapshot(uri: Uri, seconds: Float): Result<String> = attempt {
    val file = File(fileManager.getDirectory(), UUID.randomUUID().toString() + ".jpg")
    // use closes the stream even if decoding or compression throws. The JPEG quality is 90 out of
    // 100, and the file name is a random UUID, so snapshots never overwrite each other.
    file.outputStream().use { frameAt(uri, seconds).compress(Bitmap.CompressFormat.JPEG, 90, it) }
    file.path
  }

  override fun getSnapshot(uri: Uri, seconds: Float): Result<Bitmap> = attempt { frameAt(uri, seconds) }

  override fun getVideoDuration(uri: Uri): Result<Long> = attempt {
    // Duration metadata is in milliseconds and integer division truncates, so 12999 ms gives 12
    // seconds. A missing value throws at !! and turns into a Failure.
    retrieve(uri) { it.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)!!.toLong() / 1000 }
  }

  private fun frameAt(uri: Uri, seconds: Float): Bitmap = retrieve(uri) {
    // Seconds are scaled to microseconds, so 2.5 becomes 2500000. OPTION_CLOSEST_SYNC picks the
    // nearest sync frame, which may not be at exactly that time.
    it.getFrameAtTime((seconds * 1_000_000).toLong(), MediaMetadataRetriever.OPTION_CLOSEST_SYNC)!!
  }

  private fun <T> retrieve(uri: Uri, read: (MediaMetadataRetriever) -> T): T {
    val retriever = MediaMetadataRetriever()
    try {
      retriever.setDataSource(context, uri)
      return read(retriever)
    } finally {
      retriever.release()
    }
  }

  /**
   * Only Exception is caught, not Throwable, so Errors still reach the caller.
   */
  private fun <T> attempt(block: () -> T): Result<T> = try {
    Result.Success(block())
  } catch (e: Exception) {
    ErrorReporter.report(e)
    Result.Failure(ErrorType.ImageCopyError)
  }
}
