/*
 * Shows a room's black list as a pull-to-refresh list that loads more on scroll. PagedDataLoader
 * fetches pages from the room's black-list endpoint and reports back through PageDataView:
 * showData replaces the list after a refresh, appendData adds a page, and onError stops the
 * spinner. The adapter is built lazily by BlackUserAdapterFactory on first use in initViews2.
 * There the refresh, load-more and item-click listeners are wired before the first load starts.
 */
package club.dratenia.mgvoice.m_room.room.settings

import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import club.dratenia.lib_ui.list_widget.RefreshRecyclerView
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.arouter.provider.room.RoomProviderManager
import club.dratenia.mgvoice.core.model.FullRoomBean
import club.dratenia.mgvoice.core.widget.EmptyView
import club.dratenia.mgvoice.m_room.model.BlackUserBean
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import app.common.BaseToolbarActivity
import app.chat.helper.BlackListListener
import logging.Logger
import app.paging.PageDataView
import app.paging.PagedDataLoader
import app.image.LoadMoreViewInstaller.installLoadMoreView

@Route(path = "/room/edit/black_list")
class RoomBlackListActivity : BaseToolbarActivity(), PageDataView<BlackUserBean> {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun onError(e: Throwable) {
        Logger.log(e.message)
        refreshLayout?.setRefreshing(false)
        emptyView?.hide()
    }

    /**
     * Called for each further page. hasMore decides whether the adapter keeps offering load-more
     * or shows its end footer.
     */
    override fun appendData(data: MutableList<BlackUserBean>, hasMore: Boolean) {
        adapter.addData(data)
        if (hasMore) {
            adapter.loadMoreComplete()
        } else {
            adapter.loadMoreEnd()
        }
        refreshLayout?.setRefreshing(false)
    }

    override fun showData(data: MutableList<BlackUserBean>, hasMore: Boolean) {
        adapter.setNewData(data as MutableList<Any?>)
        if (hasMore) {
            adapter.loadMoreComplete()
        } else {
            adapter.loadMoreEnd()
        }
        // An empty first page switches the empty view from its loading state to the "no black
        // list" state.
        if (data.size == 0) {
            emptyView?.empty()
        }
        refreshLayout?.setRefreshing(false)
    }

    @JvmField
    @Autowired(name = "room")
    var room: FullRoomBean? = null

    var refreshLayout: RefreshRecyclerView? = null
    val blackUsers = ArrayList<BlackUserBean>()
    var emptyView:EmptyView? = null

    fun loadBlackList() {
        // The loader is built with the template path, so the placeholder is replaced with the room
        // id before every refresh.
        blackListLoader.url = "/room/{roomId}/user_list/black".replace("{roomId}", room?.id.toString())
        blackListLoader.refresh()
    }

    val blackListLoader = PagedDataLoader(this, "/room/{roomId}/user_list/black", BlackUserBean::class.java)

    override fun getLiftCycleOwner(): LifecycleOwner = this

    override fun getLayoutId2(): Int = R.layout.room_activity_black_list

    fun useToolbar(): Boolean = true

    override fun isMainActivity(): Boolean = true

    override fun initViews2() {
        setTitleRes(R.string.black_list)
        refreshLayout = findViewById(R.id.refresh_layout)
        refreshLayout?.recyclerView?.layoutManager = LinearLayoutManager(this)
        refreshLayout?.recyclerView?.adapter = adapter
        emptyView = EmptyView(this).apply {
            imageRes = R.drawable.ic_empty_view_common
            titleText = getString(R.string.no_black_list)
            // The loading state stays until showData or onError reports back.
            showLoading()
        }
        adapter.setEmptyView(emptyView)
        adapter.installLoadMoreView()
        adapter.setOnLoadMoreListener(BlackListListener(this), refreshLayout?.recyclerView)
        adapter.setOnItemChildClickListener(BlackItemChildClickListener(this))
        refreshLayout?.setOnRefreshListener(BlackListRefreshListener(this))

        loadBlackList()
    }

    override fun onDestroy() {
        super.onDestroy()
        RoomProviderManager.sIRoomProvider?.dismissRoomDialogs()
    }

    val adapter by lazy(BlackUserAdapterFactory(this))
}
