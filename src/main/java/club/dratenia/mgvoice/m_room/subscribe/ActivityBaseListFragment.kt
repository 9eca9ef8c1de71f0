/*
 * Base for the subscription list tabs: a refreshable list of FullPartyBean rows with load-more, an
 * empty view, and show/click stats. Subclasses supply loadData, hasMore, the empty view, the
 * entrance position and the guide action, and pass results back through onDataLoaded. onDataLoaded
 * replaces or appends the adapter rows and sets the load-more state. onLazyLoad starts the first
 * load with the refresh indicator showing, and the retry button and TAG_PARTY_CREATE events reload
 * the list. The inner recycler view holds this fragment as its statShowItemEvent, so shouldReport
 * and report handle row exposure stats.
 */
package club.dratenia.mgvoice.m_room.subscribe

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import activity.PartyClickCallback
import activity.SubscribeRefreshListener
import club.dratenia.lib_ui.list_widget.RefreshRecyclerView
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.TabLazyFragment
import club.dratenia.mgvoice.core.model.FullPartyBean
import club.dratenia.mgvoice.core.stat.api.SalamStatManager
import club.dratenia.mgvoice.core.widget.EmptyView
import com.chad.library.adapter.base.BaseQuickAdapter
import eventbus.EventBus
import eventbus.EventListener
import listener.StatShowItemEvent
import app.chat.handlers2.UnreadCountUpdater
import app.image.LoadMoreViewInstaller
import app.ui.tabs.FragmentSwitchProvider
import app.common.resource.ResourceHelper

/**
 * 订阅列表基类
 */
abstract class ActivityBaseListFragment : TabLazyFragment(), StatShowItemEvent, PartyClickCallback {
    /**
     * Stays null until initView runs, which is why every use goes through a safe call.
     */
    @JvmField var refreshRecyclerView: RefreshRecyclerView? = null
    var emptyView: EmptyView? = null

    val dataLazy = lazy { mutableListOf<FullPartyBean>() }
    /**
     * The adapter is created on first use, with its row type and layout, by FragmentSwitchProvider.
     */
    val adapter by lazy { FragmentSwitchProvider(this, 2).invoke() as SubscribeActivityAdapter }
    /**
     * Stats stay off until initView has found the inner recycler view.
     */
    override fun isStatEnabled(): Boolean = refreshRecyclerView?.recyclerView != null

    override fun getLayoutId() = R.layout.activity_base_list_subscribe

    /**
     * True only when the position is inside the data and the row is not null. report repeats the
     * same check, so an out-of-range call returns without sending anything.
     */
    override fun shouldReport(position: Int) = adapter.data.size > position && adapter.data[position] != null

    override fun report(position: Int) {
        if (adapter.data.size <= position || adapter.data[position] == null) {
            return
        }
        // The cast assumes every adapter row is a FullPartyBean.
        val bean = adapter.data[position] as FullPartyBean
        // A missing id becomes "-1" and a missing page name becomes "unknown", so the event always
        // carries all three keys.
        val params = hashMapOf<String, Any>(
            "torririx_activityId_var" to (bean.id?:"-1"),
            "torririx_subjectType_var" to (bean.type?.type?:"unkown"),
            "torririx_entrancePosition_var" to (getPageName()?:"unknown")
        )
        SalamStatManager.getInstance().statEvent("torririx_subjectActivityShow",params)
    }

    override fun initView(view: View) {
        refreshRecyclerView = view.findViewById(R.id.recycclerview_id)
        refreshRecyclerView?.setOnRefreshListener(SubscribeRefreshListener(this))
        refreshRecyclerView?.recyclerView?.statShowItemEvent = this
        // The subclass builds the empty view, and its listeners are attached before
        // adapter.setEmptyView. Retry reruns loadData.
        val createdEmptyView = createEmptyView(view)
        emptyView = createdEmptyView
        createdEmptyView.setOnRetryClickListener(object : EmptyView.RetryClickListener {
            override fun onRetryClicked(view: View?) {
                loadData()
            }
        })
        emptyView?.setOnEmptyGuideClickListener(object : EmptyView.GuideClickListener {
            override fun onGuideClicked(view: View?) {
                onEmptyGuideClick()
            }
        })
        emptyView?.setEmptyGuideDesc(getEmptyGuideDesc())
        adapter.setEmptyView(emptyView)
        // The load-more view is installed before the load-more listener and recycler view are
        // attached.
        LoadMoreViewInstaller.installLoadMoreView(adapter)
        adapter.setOnLoadMoreListener(BaseQuickAdapter.RequestLoadMoreListener { hasMore() }, refreshRecyclerView?.recyclerView)
        refreshRecyclerView?.setLayoutManager(LinearLayoutManager(context))
        refreshRecyclerView?.setAdapter(adapter)
        refreshRecyclerView?.addItemDecoration(SpaceItemDecoration())
        // The observer is tied to viewLifecycleOwner, and any TAG_PARTY_CREATE event reloads the
        // list.
        EventBus.instance.observe(viewLifecycleOwner,"TAG_PARTY_CREATE", object : EventListener<Any>() {
            override fun onEvent(data: Any) {
                loadData()
            }
        })
    }

    override fun onPartyClick(bean: FullPartyBean?) {
        // The keys match those in report, but the position comes from getEntrancePosition rather
        // than getPageName. A null bean gives "-1".
        val params = hashMapOf<String, Any>(
            "torririx_activityId_var" to (bean?.id?:"-1"),
            "torririx_subjectType_var" to (bean?.type?.type?:"unkown"),
            "torririx_entrancePosition_var" to getEntrancePosition()
        )
        SalamStatManager.getInstance().statEvent("torririx_subjectActivityClick",params)
    }

    abstract fun getEntrancePosition(): String

    override fun onLazyLoad() {
        // The visible-row report is posted 500 ms later, and the refresh indicator is shown
        // before loading starts.
        refreshRecyclerView?.postDelayed(Runnable { reportVisibleRows() }, 500L)
        // The indicator shown here is turned off in onDataLoaded, but only for a fresh load.
        refreshRecyclerView?.setRefreshing(true)
        loadData()
    }

    abstract fun loadData()

    /** Reports the rows in view again from scratch, as the list was just (re)loaded. */
    private fun reportVisibleRows() {
        refreshRecyclerView?.recyclerView?.apply {
            firstVisiblePosition = -1
            lastVisiblePosition = -1
            reportVisibleItems()
        }
    }


    abstract fun createEmptyView(view: View): EmptyView

    open fun getEmptyGuideDesc(): String? = ResourceHelper.getStr(R.string.room_create)

    abstract fun hasMore(): Boolean
     abstract fun onEmptyGuideClick()
    val adapter_: SubscribeActivityAdapter
        /**
         * 获取适配器
         */
        get() = adapter

    /**
     * 数据加载完成后刷新列表
     */
    fun onDataLoaded(isFresh: Boolean, data: List<FullPartyBean>, hasMore: Boolean) {
        // This time the visible-row report is posted with no delay.
        refreshRecyclerView?.postDelayed(Runnable { reportVisibleRows() },0)
        emptyView?.empty()
        // A fresh load replaces the rows and a later page appends. For example, 10 rows plus a
        // fresh 5 leaves 5 rows, while a non-fresh 5 leaves 15.
        if (isFresh) {
            adapter.data.clear()
            refreshRecyclerView?.setRefreshing(false)
        }
        adapter.data.addAll(data)
        adapter.notifyDataSetChanged()
        // hasMore false calls loadMoreEnd, and true calls loadMoreComplete so further pages can be
        // requested.
        if (hasMore) {
            adapter.loadMoreComplete()
        } else {
            adapter.loadMoreEnd()
        }
    }

    /**
     * Every item gets the same offsets from dimension resources, whatever its position: qb_px_10
     * on top, qb_px_15 on the left and right, and nothing at the bottom.
     */
    protected class SpaceItemDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            parent.getChildAdapterPosition(view)
            val topDis = ResourceHelper.getDimensionPixelSize(R.dimen.qb_px_10)
            val bottomDis = 0
            val leftDis = ResourceHelper.getDimensionPixelSize(R.dimen.qb_px_15)
            val rightDis = ResourceHelper.getDimensionPixelSize(R.dimen.qb_px_15)
            outRect.set(leftDis, topDis, rightDis, bottomDis)
        }
    }
}
