/*
 * Shows the signed-in user's black list as a paged list with pull-to-refresh and load-more. A
 * PagedDataLoader fetches the pages, and this activity receives them as its PageDataView. Refresh
 * results go to showData, later pages go to appendData, and failures go to onError. Each of these
 * callbacks also stops the refresh spinner and updates the EmptyView that the adapter shows while
 * it has no rows.
 */
package club.dratenia.mgvoice.m_userhome.setting

import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding

import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.arouter.provider.room.RoomProviderManager
import club.dratenia.mgvoice.core.arouter.provider.usercenter.User
import club.dratenia.mgvoice.core.arouter.provider.usercenter.UserCenterManager
import club.dratenia.mgvoice.core.widget.EmptyView
import club.dratenia.mgvoice.m_userhome.databinding.ActivityUserBlackListBinding

import com.alibaba.android.arouter.facade.annotation.Route

import logging.Logger

import base.BaseBindingActivity

import java.util.ArrayList

import app.room.userlist.BlackListAdapterListener
import app.room.userlist.MyRoomListener

import app.image.LoadMoreViewInstaller

import app.paging.PagedDataLoader
import app.paging.PageDataView

import app.setting.actions.BlackUserAdapterFactory
import app.setting.actions.UserBlackEmptyListener
import app.setting.actions.UserBlackLoadListener

@Route(extras = 1, path = "/me/black_list")
class UserBlackActivity: BaseBindingActivity(), PageDataView<User> {
    /**
     * Built in initViews and attached as the adapter's empty view; it starts in the loading state
     * and onError switches it to retry.
     */
    var emptyView: EmptyView? = null
    /**
     * Stays null until getViewBinding runs, so every view access goes through safe calls and is
     * skipped while it is null.
     */
    private var binding: ActivityUserBlackListBinding? = null

    val users = ArrayList<User>()
    /**
     * The user id is put into the path when the activity object is constructed; for id 42 the path
     * becomes "/relation/list/42/black".
     */
    val relationLoader = PagedDataLoader(
        this,
        "/relation/list/{userId}/black".replace("{userId}", UserCenterManager.getId().toString()),
        User::class.java
    )

    /**
     * The adapter is built by the factory on the first read of adapter, which initViews does
     * before any data arrives.
     */
    private val adapterLazy = lazy(BlackUserAdapterFactory(this))
    val adapter: BlackUserAdapter
        get() = adapterLazy.value

    override fun getLiftCycleOwner(): LifecycleOwner {
        return this
    }

    /**
     * Stops the spinner and offers a retry in the empty view; a retry click goes to
     * UserBlackEmptyListener.
     */
    override fun onError(t: Throwable) {
        Logger.error(t.message)
        binding?.refreshLayout?.setRefreshing(false)
        emptyView?.showRetry()
    }

    /**
     * Replaces the whole list with a fresh first page. When quan is true, load-more stays open for
     * further pages; when it is false, the list is marked as ended.
     */
    override fun showData(data: List<User>, quan: Boolean) {
        emptyView?.empty()
        adapter.setNewData(data)
        if (quan) adapter.loadMoreComplete() else adapter.loadMoreEnd()
        binding?.refreshLayout?.setRefreshing(false)
        if (data.size == 0) emptyView?.empty()
    }

    /**
     * Adds a later page after the rows already shown, using the same quan rule as showData; the
     * empty view is not touched here.
     */
    override fun appendData(data: List<User>, quan: Boolean) {
        adapter.addData(data)
        if (quan) adapter.loadMoreComplete() else adapter.loadMoreEnd()
        binding?.refreshLayout?.setRefreshing(false)
    }

    /**
     * The adapter, empty view and listeners are all wired before relationLoader.refresh() starts
     * the first load, so the callbacks find them ready.
     */
    override fun initViews() {
        setTitleRes(R.string.black_list)
        binding?.refreshLayout?.recyclerView?.layoutManager = LinearLayoutManager(this)
        binding?.refreshLayout?.recyclerView?.adapter = adapter
        emptyView = EmptyView(this).apply {
            imageRes = R.drawable.ic_empty_view_common
            titleText = getString(R.string.no_black_list)
            setOnRetryClickListener(UserBlackEmptyListener(this@UserBlackActivity))
        }.apply {
            showLoading()
        }
        adapter.setEmptyView(emptyView)
        with(LoadMoreViewInstaller) { adapter.installLoadMoreView() }
        // Load-more is bound to the same RecyclerView that displays the adapter.
        adapter.setOnLoadMoreListener(UserBlackLoadListener(this), binding?.refreshLayout?.recyclerView)
        adapter.setOnItemChildClickListener(BlackListAdapterListener(this))
        binding?.refreshLayout?.setOnRefreshListener(MyRoomListener(this))
        relationLoader.refresh()
    }

    override fun getLayoutId(): Int = R.layout.activity_user_black_list
    override fun getViewBinding(): ViewBinding {
        // Saves the inflated binding so that initViews and the callbacks can reach refreshLayout.
        return ActivityUserBlackListBinding.inflate(layoutInflater).also {
            binding = it
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Has no effect when no room provider is registered.
        RoomProviderManager.sIRoomProvider?.dismissRoomDialogs()
    }

    override fun isMainActivity(): Boolean {
        return true
    }

    companion object {
        const val INITIAL_PAGE = 0
    }
}
