/*
 * Watches RecyclerView scrolling and calls a LoadMoreCallback once the last visible item comes
 * within a span-scaled threshold of the end. It reads the shared PagingStateImpl on every scroll
 * event, so the code that updates that state decides when requests resume. Nothing is requested
 * until callback is set.
 */
package paging

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

class ScrollLoadListener(
    private val paging: PagingStateImpl,
    layoutManager: LinearLayoutManager
) : RecyclerView.OnScrollListener() {

    private val layoutManager: RecyclerView.LayoutManager = layoutManager
    private var spanPositions: IntArray? = null
    private var threshold = 1
    var callback: LoadMoreCallback? = null

    /**
     * The threshold of one row becomes one item per span, so a GridLayoutManager with 3 spans
     * gives a threshold of 3 items.
     */
    init {
        threshold = when (this.layoutManager) {
            is GridLayoutManager -> {
                threshold * this.layoutManager.spanCount
            }

            is StaggeredGridLayoutManager -> {
                threshold * this.layoutManager.spanCount
            }

            else -> {
                threshold
            }
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dX: Int, dY: Int) {
        // Skips the check while a page is loading or once hasNext reports the end, so repeated
        // scroll events during a load send no further requests.
        if (!paging.hasNext() || paging.isLoading) return
        var load = false
        val scrollingForward = dY > 0
        val totalItemCount: Int = layoutManager.itemCount
        val lastVisibleItem: Int = when (layoutManager) {
            is LinearLayoutManager -> {
                // GridLayoutManager also takes this branch, since it extends LinearLayoutManager.
                layoutManager.findLastVisibleItemPosition()
            }

            is StaggeredGridLayoutManager -> {
                if (spanPositions == null) spanPositions = IntArray(layoutManager.spanCount)
                var lastVisibleItemPositions = spanPositions
                lastVisibleItemPositions =
                    layoutManager.findLastCompletelyVisibleItemPositions(lastVisibleItemPositions)
                findMaxPosition(lastVisibleItemPositions)
            }

            else -> {
                throw RuntimeException("Unsupported LayoutManager used. Valid ones are LinearLayoutManager, GridLayoutManager and StaggeredGridLayoutManager")
            }
        }
        // Ask for the next page once the end of the list is within the threshold while scrolling down
        if (totalItemCount - lastVisibleItem <= threshold && scrollingForward) load = true
        // With 20 items, last visible index 19 and threshold 1, 20 - 19 = 1 passes, so a downward
        // scroll calls onLoadMore.
        if (load) {
            callback?.onLoadMore()
        }
    }

    private fun findMaxPosition(positions: IntArray?): Int {
        // Returns 0 for a missing or empty array; otherwise returns the largest position across
        // the spans.
        if (positions == null || positions.isEmpty()) return 0
        var max = positions[0]
        for (i in 1 until positions.size) {
            if (max < positions[i]) max = positions[i]
        }
        return max
    }
}
