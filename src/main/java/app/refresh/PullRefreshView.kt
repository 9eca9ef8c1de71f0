package app.refresh

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

/**
 * A pull-to-refresh container (the swipe layout or the ptr frame) as RefreshRecyclerView drives it.
 */
interface PullRefreshView {

    fun setOutOnRefreshListener(onRefreshListener: SwipeRefreshLayout.OnRefreshListener?)

    fun setRefreshEnable(isEnable: Boolean)

    fun setRefreshing(refreshing: Boolean)

    fun isRefreshing(): Boolean
}
