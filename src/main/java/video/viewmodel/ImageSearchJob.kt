/*
 * Suspend function object that runs ImageSearchViewModel.search and ignores the scope it is given.
 */
package video.viewmodel

import kotlinx.coroutines.CoroutineScope

class ImageSearchJob(private val viewModel: ImageSearchViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.search()
}
