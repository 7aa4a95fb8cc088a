package app.search.source

import android.net.Uri
import app.result.Result

/**
 * Failure comes back inside the returned Result, not as the path.
 */
interface ImageUriSource {
    fun fetch(uri: Uri): Result<String>
}
