/*
 * Mutable paging status in which a nextPage of -1 means no pages remain.
 */
package paging

class PagingStateImpl : PagingState {
    var nextPage = 0
    override var isLoading = false

    override fun hasNext(): Boolean {
        return nextPage != -1
    }
}
