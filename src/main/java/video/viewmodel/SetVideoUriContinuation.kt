/*
 * Packages a fixed uri as a suspend lambda that ignores its scope and calls
 * viewModel.setVideoUri(uri).
 */
package video.viewmodel

import android.net.Uri
import kotlinx.coroutines.CoroutineScope

class SetVideoUriContinuation(private val viewModel: VideoViewModel, private val uri: Uri) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.setVideoUri(uri)
}
