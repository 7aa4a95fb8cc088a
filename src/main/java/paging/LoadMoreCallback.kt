/*
 * ScrollLoadListener calls onLoadMore when scrolling nears the list end.
 */
package paging

interface LoadMoreCallback {
    fun onLoadMore()
}
