/*
 * Handles pull-to-refresh on the game explore screen by finding the fragment for the ViewPager's
 * current page and asking its paging presenter to reload.
 */
package app.game

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.paging.PagedDataLoader
import club.dratenia.mgvoice.m_room.explore.TabGameExploreFragment
import club.dratenia.mgvoice.m_room.explore.TabGameListFragment1

/** 下拉刷新：重新加载当前tab数据 */
class GameExploreRefreshListener(val fragment: TabGameExploreFragment) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        // A null viewPager makes the refresh a no-op.
        fragment.viewPager?.let { vp ->
            val pos = vp.currentItem
            // The bounds check skips an out-of-range page index; the casts below assume the page
            // is a TabGameListFragment1 whose lazy presenter is a PagedDataLoader, and they throw
            // otherwise.
            if (pos >= 0 && pos < fragment.getFragmentList().size) {
                ((fragment.getFragmentList()[pos] as TabGameListFragment1).presenterLazy.value as PagedDataLoader).refresh()
            }
        }
    }
}
