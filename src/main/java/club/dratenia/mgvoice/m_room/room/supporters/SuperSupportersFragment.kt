/*
 * Paged, pull-to-refresh list of a user's supporters. A PagedDataLoader loads them from a path
 * built with the userId argument, and they are shown in a vertical list through RankInRoomAdapter.
 * Loading starts as soon as the views are set up, and every scroll-state change of the list is
 * broadcast on EventBus.
 */
package club.dratenia.mgvoice.m_room.room.supporters

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.paging.PagedDataLoader
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.model.SupporterBean
import club.dratenia.mgvoice.core.page.BaseSwipeRefreshPageFragment
import club.dratenia.mgvoice.m_room.rank.RankInRoomAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import eventbus.EventBus

class SuperSupportersFragment : BaseSwipeRefreshPageFragment<SupporterBean>() {

    /**
     * Read once, on first use, from the arguments; with no argument the path becomes
     * "/user/list//supporter". NONE skips locking, so it must only be touched from one thread.
     */
    private val userIdLazy = lazy(LazyThreadSafetyMode.NONE) {
        arguments?.getString("userId") ?: ""
    }

    override fun getExtraType(): Class<*> {
        return Any::class.java
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_simple_refresh_layout
    }

    override fun setupViews(view: View) {
        super.setupViews(view)
        refreshData()

        refreshRecyclerView?.addOnScrollListener(IdleScrollListener())
    }

    override fun createLayoutManager(): RecyclerView.LayoutManager {
        return LinearLayoutManager(context)
    }

    override fun createAdapter(): BaseQuickAdapter<*, *> {
        return RankInRoomAdapter(arrayListOf<Any>(), true)
    }

    override fun createPresenter(): PagedDataLoader<SupporterBean> {
        return PagedDataLoader(this, String.format(
                "/user/list/%s/supporter",
                userIdLazy.value
        ), SupporterBean::class.java)
    }

    override fun onItemClick(adapter: BaseQuickAdapter<Any, *>, view: View, position: Int) {

    }

    class IdleScrollListener : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)

            // True only for SCROLL_STATE_IDLE; dragging and settling post false.
            val scrollIdle = newState == RecyclerView.SCROLL_STATE_IDLE
            EventBus.post("tag_scroll_recycle_idle", scrollIdle)
        }
    }
}
