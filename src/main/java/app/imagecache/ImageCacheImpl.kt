/*
 * Keeps cached images in an "image_search_cache" folder under the app cache directory and names
 * files after a URI's display name. getDirectory creates the folder on first use with
 * double-checked locking on a volatile flag. resolveFileName queries the content resolver and
 * falls back to a random UUID.
 */
package app.imagecache

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import java.io.File
import java.io.IOException
import java.util.UUID

class ImageCacheImpl constructor(val context: Context) : ImageCache {

    val cacheDirPath: String =
        context.cacheDir.path + File.separatorChar + "image_search_cache"

    /**
     * Volatile, so a thread that sees true skips the lock. It is set only after the folder check
     * inside the lock.
     */
    @Volatile
    var created: Boolean = false

    override fun getDirectory(): String {
        if (created) {
            return cacheDirPath
        }
        // Serialises the first callers. The existence check makes a second entry into the lock
        // harmless.
        synchronized(this) {
            val dir = File(cacheDirPath)
            if (!dir.exists() || !dir.isDirectory) {
                dir.mkdir()
            }
            created = true
        }
        return cacheDirPath
    }

    @Throws(IOException::class)
    override fun resolveFileName(uri: Uri): String {
        // The random UUID is kept when the query returns no cursor, no row or no display-name
        // column, or the display name is null or empty.
        var fileName: String = UUID.randomUUID().toString()
        // use closes the cursor even if reading it throws.
        context.contentResolver.query(uri, null, null, null, null)?.use { cursor ->
            val nameIndex: Int = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
            if (nameIndex >= 0 && cursor.moveToFirst()) {
                val resultName = cursor.getString(nameIndex)
                fileName = if (resultName.isNullOrEmpty()) fileName else resultName
            }
        }
        return fileName
    }

}
