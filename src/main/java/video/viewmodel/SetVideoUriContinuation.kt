package video.viewmodel

import android.net.Uri
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class SetVideoUriContinuation(private val viewModel: VideoViewModel, private val uri: Uri, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.setVideoUri(uri)
}
