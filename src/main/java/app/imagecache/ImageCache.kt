/*
 * Contract for the image cache folder and for naming files from URIs.
 */
package app.imagecache

import android.net.Uri
import java.io.IOException

interface ImageCache {
    fun getDirectory(): String

    @Throws(IOException::class)
    fun resolveFileName(uri: Uri): String
}
