/*
 * Copies the image behind a content Uri into the ImageCache directory so later steps can work with
 * a plain file path. The target name comes from resolveFileName, and outputStream overwrites any
 * file already at that path. Any failure is reported and mapped to ImageCopyError.
 */
package app.search.repository

import android.content.Context
import android.net.Uri
import app.imagecache.ImageCache
import app.result.Result
import app.search.source.ImageUriSource
import common.ErrorReporter
import common.ErrorType
import java.io.File

class UriImageCopier(
  private val context: Context, private val fileManager: ImageCache
) : ImageUriSource {

  // Copies the content behind the uri into the cache directory and returns the new file's path.
  override fun fetch(uri: Uri): Result<String> = try {
    val filePath = fileManager.getDirectory() + File.separatorChar + fileManager.resolveFileName(uri)
    with(File(filePath)) {
      // openInputStream may return null. In that case the elvis throws, so no path is returned for
      // a file that was never written.
      context.contentResolver.openInputStream(uri)?.use {
        outputStream().use { fileOut ->
          val bytes = ByteArray(4096)
          var read: Int
          // Copies in 4096-byte chunks until read returns -1 at end of stream. For example, a
          // 10000-byte image can take reads of 4096, 4096 and 1808 bytes.
          while (it.read(bytes).also { read = it } > 0) {
            fileOut.write(bytes, 0, read)
          }
          fileOut.flush()
        }
      } ?: throw Exception("Can not create image file: $uri")
    }
    Result.Success(filePath)
  } catch (e: Exception) {
    ErrorReporter.report(e)
    Result.Failure(ErrorType.ImageCopyError)
  }
}
