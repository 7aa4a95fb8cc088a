package app.search.source

import android.net.Uri
import app.result.Outcome

/**
 * Failure comes back inside the returned Outcome, not as the uri.
 */
interface ImageUriSource {
    fun fetch(uri: Uri): Outcome<Uri>
}
