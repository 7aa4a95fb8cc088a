package app.search.source

import android.net.Uri
import app.result.Outcome

interface ImageRepository {
    fun load(uri: Uri): Outcome<Uri>

    /**
     * Both scaling calls return the uri of the resulting image inside an Outcome.
     */
    fun scaleUp(uri: Uri, factor: Float): Outcome<Uri>

    fun scaleDown(uri: Uri, factor: Float): Outcome<Uri>
}
