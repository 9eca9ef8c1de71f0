/*
 * Shows one ranked list of users inside a room as a paged, pull-to-refresh list, and acts as the
 * view that the paged loader reports to. initView wires up the empty view, the adapter, and the
 * scroll, refresh and load-more listeners, then sets the loader's query. Once the tab is shown,
 * onLazyLoad resets the loader params and starts the first load. Results come back through
 * showData, which replaces the rows, appendData, which adds to them, and onError, which shows a
 * notice and the retry state; all three stop refreshing and end load-more. The url, order,
 * adapter, roomId and loader fields are lazy, so each is built on its first access.
 */
package club.dratenia.mgvoice.m_room.rank.fragment

import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.chat.helper.AvatarViewFactory
import app.chat.helper.RoomIdFactory
import app.paging.DetailPageDataView
import app.paging.PagedDataLoader
import app.share.OrderArgSupplier
import app.share.ShareChannelsSupplier
import app.image.LoadMoreViewInstaller
import app.stat.PopShowStat
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import club.dratenia.lib_ui.list_widget.RefreshRecyclerView
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.TabLazyFragment
import club.dratenia.mgvoice.core.model.ExtraLevelUserBean
import club.dratenia.mgvoice.core.model.LevelUserBean
import club.dratenia.mgvoice.core.widget.EmptyView
import club.dratenia.mgvoice.m_room.rank.RankInRoomAdapter
import club.dratenia.mgvoice.m_room.room.RoomActivity
import rank.RankInRoomBaseUrlSupplier
import rank.RankInRoomLoadMoreListener
import rank.RankInRoomRefreshListener
import notice.NoticeBar
import text.StringJoiner
import eventbus.EventBus
import logging.Logger

class RankInRoomFragment : TabLazyFragment(),
    DetailPageDataView<LevelUserBean> {
    override fun getLayoutId(): Int {
        return R.layout.rank_in_room_layout
    }

    /**
     * Builds the views and hooks; because it reads adapter, roomId, loader and order, those lazy
     * fields are first created here.
     */
    override fun initView(view: View) {
        val context = view.context

        // 数据为空的时候显示的界面
        emptyView = EmptyView(context).apply {
            imageRes = R.drawable.ic_empty_view_rank
            titleText = getString(R.string.room_empty_about_rank)
            adjustImageBias()
            // Starts hidden; showData and onError later decide whether it shows the empty state or
            // the retry state.
            hide()
            // Retry asks the same loader to refresh, so its result comes back through showData or
            // onError like any other load.
            setOnRetryClickListener(object : EmptyView.RetryClickListener {
                override fun onRetryClicked(view: View?) {
                    loader.refresh()
                }
            })
        }
        recyclerView = view.findViewById(R.id.rankfragment_recycclerview_id)
        // The adapter and the fragment share this one EmptyView instance, so the calls on the
        // field in showData and onError act on the one the adapter holds.
        adapter.emptyView = emptyView
        recyclerView?.setLayoutManager(LinearLayoutManager(this.context))
        recyclerView?.setAdapter(adapter)
        // Every scroll state change of this list is forwarded to the event bus by the nested
        // listener below.
        recyclerView?.addOnScrollListener(RankInRoomScrollListener())
        view.findViewById<View>(R.id.rank_fragment_user_rank_container_id)?.visibility = View.GONE // 排名信息藏起来
        // The list starts in the refreshing state; showData, appendData and onError each clear it.
        recyclerView?.setRefreshing(true)
        recyclerView?.setOnRefreshListener(RankInRoomRefreshListener(this))
        LoadMoreViewInstaller.installLoadMoreView(adapter)
        // Load-more is bound to the RecyclerView wrapped inside the RefreshRecyclerView, not to
        // the wrapper itself.
        adapter.setOnLoadMoreListener(RankInRoomLoadMoreListener(this), recyclerView?.recyclerView)
        // With an empty roomId the loader query is left untouched; otherwise it becomes a map with
        // the single room_id entry.
        if (roomId.isNotEmpty()) {
            loader.query = hashMapOf("room_id" to roomId.toString())
        }
        // The selected order; onLazyLoad loads the page once it is shown.
        loader.params.run { reset(); query = order }
    }

    /**
     * On each scroll state change it posts true under the bus tag when the list has come to rest,
     * and false while it is being dragged or settling.
     */
    class RankInRoomScrollListener : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            val isScrollIdle = newState == RecyclerView.SCROLL_STATE_IDLE
            EventBus.instance.post("tag_scroll_recycle_idle", isScrollIdle)
        }
    }

    /**
     * Replaces the whole list with datas, whatever reset says: with 2 rows shown and 5 received,
     * the adapter is cleared and ends up holding those 5.
     */
    override fun showData(datas: List<LevelUserBean>, reset: Boolean) {
        if (datas.size in 1..3) {
            emptyView?.hide()
        } else {
            emptyView?.empty()
        }
        if (adapter.data.size!=0){
            adapter.data.clear()
        }
        adapter.addData(datas)
        adapter.notifyDataSetChanged()
        recyclerView?.setRefreshing(false)
        adapter.loadMoreEnd()
        // showRefreshTip is consumed once: the message is logged on the first showData after the
        // flag is set, and then the flag goes back to false.
        if (showRefreshTip) {
            Logger.info(resources.getString(R.string.data_refresh_in_time, 10))
        }
        showRefreshTip = false
    }

    /**
     * On a failed load, shows a network notice only while the fragment still has a view, then
     * switches the empty view to its retry state.
     */
    override fun onError(e: Throwable) {
        view?.let {
            NoticeBar.make(it).also {
                it.msg = resources.getString(R.string.notice_network_unavailable)
            }.show()
        }
        emptyView?.showRetry()
        recyclerView?.setRefreshing(false) // 重置刷新状态
        adapter.loadMoreEnd()
    }

    /**
     * Adds the new page after the rows already shown and, like showData, ignores reset.
     */
    override fun appendData(data: MutableList<LevelUserBean>, reset: Boolean) {
        adapter.addData(data)
        adapter.notifyDataSetChanged()
        recyclerView?.setRefreshing(false)
        adapter.loadMoreEnd()
    }

    override fun getExtraType(): Class<*> = ExtraLevelUserBean::class.java

    override fun bindExtra(resonse: Any) {
    }


    /**
     * Builds the stat name from three parts. Any url other than the two gift paths maps to room,
     * and any order other than day or week maps to Month. Example: url /user/list/rank/gift/send
     * with order week, outside RoomActivity, joins wealth, Week and Page.
     */
    override fun getPageName(): String? {
        val typeShort = when (url) {
            "/user/list/rank/gift/recv" -> "charm"
            "/user/list/rank/gift/send" -> "wealth"
            else -> "room"
        }
        val orderStr = when (order) {
            "day" -> "Day"
            "week" -> "Week"
            else ->  "Month"
        }

        val subfix = if (context is RoomActivity) {
            ""
        } else {
            "Page"
        }


        return StringJoiner.join(typeShort, orderStr, subfix)
    }

    /**
     * Inside RoomActivity the page is reported through PopShowStat only when its name is not
     * blank; in any other host the superclass does the reporting.
     */
    override fun reportPageShow() {
        if (context is RoomActivity) {
            if (!getPageName().isNullOrBlank()) {
                val pageName = getPageName()!!
                PopShowStat.reportPopShowForContext(context!!, pageName)
            }
        } else {
            super.reportPageShow()
        }
    }

    fun enableLazyLoad(): Boolean = true

    /**
     * Repeats the params reset from initView before loading, so each lazy load starts from reset
     * params with the current order as the query.
     */
    override fun onLazyLoad() {
        loader.params.run { reset(); query = order }; loader.load(true)
    }

    override fun getLiftCycleOwner(): LifecycleOwner = this

    /**
     * Both stay null until initView runs, which is why the callbacks use safe calls on them.
     */
    var recyclerView: RefreshRecyclerView? = null
    var emptyView: EmptyView? = null
    @JvmField var showRefreshTip = false


    /**
     * Passes everything through the fragment arguments; room_id is written only when it is
     * non-empty, and order may be stored as null.
     */
    companion object Factory {
        /**
         * @param baseUrl 榜单url
         * @param order 时间榜
         */
        fun create(
            baseUrl: String,
            order: String?,
            roomId: String
        ): RankInRoomFragment {
            return RankInRoomFragment().apply {
                val bundle = Bundle().apply {
                    putString("baseUrl", baseUrl)
                    putString("order", order)
                    if (!TextUtils.isEmpty(roomId)) {
                        putString("room_id", roomId)
                    }
                }
                arguments = bundle
            }
        }
    }

    /**
     * Each value is computed on first access by a supplier object that is given this fragment, and
     * is then kept.
     */
    val url: String by lazy(RankInRoomBaseUrlSupplier(this) as () -> String)
    private val order: String by lazy(OrderArgSupplier(this, 1) as () -> String)
    val adapter: RankInRoomAdapter by lazy(AvatarViewFactory(this, 1) as () -> RankInRoomAdapter)
    private val roomId: String by lazy(RoomIdFactory(this, 1) as () -> String)
    val loader: PagedDataLoader<LevelUserBean> by lazy(ShareChannelsSupplier(this, 1) as () -> PagedDataLoader<LevelUserBean>)

}
