package video.viewmodel

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class ImageSearchJob(private val viewModel: ImageSearchViewModel, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.search()
}
