/*
 * Read-only paging status: a fetch in flight and whether pages remain.
 */
package paging

interface PagingState {
    val isLoading: Boolean
    fun hasNext(): Boolean
}
