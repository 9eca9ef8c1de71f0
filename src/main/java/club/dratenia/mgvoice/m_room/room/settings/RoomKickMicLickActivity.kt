/*
 * Shows a paged list of users kicked from a room's mic seats, with pull-to-refresh, load-more and
 * an empty view. PagedDataLoader is built with this activity as its PageDataView, so results come
 * back through showData for a fresh page, appendData for later pages and onError on failure.
 * initViews2 wires the views and adapter before the first loadKickList call, which needs roomId
 * already set.
 */
package club.dratenia.mgvoice.m_room.room.settings

import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import app.common.BaseToolbarActivity
import app.image.LoadMoreViewInstaller
import app.paging.PageDataView
import app.paging.PagedDataLoader
import club.dratenia.lib_ui.list_widget.RefreshRecyclerView
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.widget.EmptyView
import club.dratenia.mgvoice.m_room.model.KickUserBean
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import logging.Logger

@Route(path = "/room/mike/kick/history")
class RoomKickMicLickActivity : BaseToolbarActivity(), PageDataView<KickUserBean> {

    @Autowired(name = "room_id")
    @JvmField
    var roomId: String? = null

    var emptyView: EmptyView? = null
    var refreshLayout: RefreshRecyclerView? = null
    val kickedUsers: ArrayList<KickUserBean> = ArrayList<KickUserBean>()

    /**
     * The template here is replaced in loadKickList, which substitutes roomId into the loader's
     * url before each refresh.
     */
    val loader = PagedDataLoader(this, "/room/{roomId}/mike/kick_list", KickUserBean::class.java)
    val kickMicAdapter: KickUserAdapter by lazy(KickMicAdapterFactory(this))

    fun loadKickList() {
        loader.apply {
            val placeholder = "{roomId}"

            // 使用replace函数替换URL模板中的占位符
            url = "/room/{roomId}/mike/kick_list".replace(placeholder, this@RoomKickMicLickActivity.roomId.toString())
        }.refresh()
    }

    /**
     * A fresh page replaces the adapter contents; hasMore decides whether load-more stays armed or
     * shows its end state, and an empty page switches the empty view from loading to its empty
     * message.
     */
    override fun showData(data: List<KickUserBean>, hasMore: Boolean) {
        kickMicAdapter.setNewData(data)
        if (hasMore) {
            kickMicAdapter.loadMoreComplete()
        } else {
            kickMicAdapter.loadMoreEnd()
        }
        if (data.size == 0) {
            emptyView?.empty()
        }
        refreshLayout?.setRefreshing(false)
    }

    /**
     * Later pages are appended instead of replacing the list, and the empty view is left untouched
     * here.
     */
    override fun appendData(data: List<KickUserBean>, hasMore: Boolean) {
        kickMicAdapter.addData(data)
        if (hasMore) {
            kickMicAdapter.loadMoreComplete()
        } else {
            kickMicAdapter.loadMoreEnd()
        }
        refreshLayout?.setRefreshing(false)
    }

    /**
     * Errors are logged, the empty view leaves its loading state and the refresh indicator stops.
     */
    override fun onError(tr: Throwable?) {
        Logger.e(tr?.message)
        emptyView?.hide()
        refreshLayout?.setRefreshing(false)
    }

    override fun getLiftCycleOwner(): LifecycleOwner {
        return this
    }

    override fun getLayoutId2(): Int {
        return R.layout.room_activity_black_list
    }

    override fun isMainActivity(): Boolean {
        return true
    }

    override fun initViews2() {
        setTitleRes(R.string.more_op_history)
        refreshLayout = findViewById(R.id.refresh_layout)
        refreshLayout?.recyclerView?.layoutManager = LinearLayoutManager(this)
        refreshLayout?.recyclerView?.adapter = kickMicAdapter
        emptyView = EmptyView(this)
        emptyView?.imageRes = R.drawable.ic_empty_view_common
        emptyView?.titleText = getString(R.string.no_kick_mic_in_30)
        // The empty view stays in its loading state until showData or onError changes it.
        emptyView?.showLoading()
        kickMicAdapter.setEmptyView(emptyView)
        with(LoadMoreViewInstaller) { kickMicAdapter.installLoadMoreView() }
        refreshLayout?.recyclerView?.let { kickMicAdapter.setOnLoadMoreListener(KickMicLoadMoreListener(this), it)}
        refreshLayout?.setOnRefreshListener(KickMicRefreshListener(this))
        loadKickList()
    }
}
