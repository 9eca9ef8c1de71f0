/*
 * Lists the rooms one user has joined, paged through a UserJoinedRoomLoader that is given the
 * userId argument and a request path built from it. Results come back through the PageDataView
 * callbacks showData and onError. A reload is started from setupViews, from onLazyLoad and on
 * every "tag_room_create_success" event. createPresenter reads userIdLazy, so the fragment's
 * arguments must be in place before the presenter is created.
 */
package club.dratenia.mgvoice.m_room.room.user_room_list

import android.annotation.SuppressLint
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.paging.PageDataView
import app.paging.PagedDataLoader
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.model.BaseRoomBean
import club.dratenia.mgvoice.core.page.BaseSwipeRefreshPageFragment
import club.dratenia.mgvoice.core.widget.EmptyStateView
import club.dratenia.mgvoice.m_room.roomlist.fragment.BaseRoomListFragment
import eventbus.EventBus
import eventbus.EventListener
import logging.Logger
import melvezo.UserJoinedRoomLoader

class UserJoinedRoomListFragment :
    BaseRoomListFragment(),
    PageDataView<BaseRoomBean> {
    /**
     * Read on first use, so arguments must be set before then. A missing userId becomes an empty
     * string.
     */
    val userIdLazy = lazy {
        arguments?.getString("userId") ?: ""
    }

    override fun getExtraType(): Class<Any> = Any::class.java

    override fun getLayoutId(): Int = R.layout.list_room_layout

    /**
     * setupViews also calls refreshData, so a lazy load adds a second refresh.
     */
    override fun onLazyLoad() {
        refreshData()
    }

    override fun refreshData() {
        presenter.refresh()
    }

    override fun createLayoutManager(): RecyclerView.LayoutManager {
        return LinearLayoutManager(context)
    }

    /**
     * The spinner is stopped and the empty view hidden, so a failed load shows neither. Only the
     * message is logged, and it may be null.
     */
    override fun onError(throwable: Throwable) {
        Logger.error(throwable.message)
        refreshRecyclerView?.setRefreshing(false)
        emptyView?.hide()
    }

    override fun getSelf(): BaseSwipeRefreshPageFragment<BaseRoomBean> = this
    /**
     * The same userId is passed both as a parameter and inside the path.
     */
    override fun createPresenter(): PagedDataLoader<BaseRoomBean> {
        return UserJoinedRoomLoader(
            userId = userIdLazy.value,
            fragment = this,
            "/room/list/user/${userIdLazy.value}/join"
        )
    }

    @SuppressLint("CheckResult")
    override fun setupViews(view: View) {
        super.setupViews(view)
        // The title is built by formatting the empty-state string with the topic title string.
        emptyView?.let {
            it.setImageRes(R.drawable.ic_empty_view_common)
            it.setTitleText(
                getString(R.string.room_empty_about_tag).format(getString(R.string.title_topic))
            )
        }

        refreshData()
        // The fragment is passed as the observer's owner. Each event reloads from the first page
        // through presenter.refresh.
        EventBus.instance.observe(
            this,
            "tag_room_create_success",
            object :
                EventListener<Any>() {
                override fun onEvent(data: Any) {
                    refreshData()
                }
            }
        )
    }

    override fun loadMore() {
        // Further pages come through load(false), while full reloads go through presenter.refresh.
        presenter.load(false)
    }

    override fun showData(data: List<BaseRoomBean>, append: Boolean) {
        super.showData(data, append)
        // The cast relies on createPresenter returning a UserJoinedRoomLoader. On a fresh load
        // where recentEmpty is set, load-more is ended.
        if ((presenter as UserJoinedRoomLoader).recentEmpty && !append) {
            // This only runs on a non-append load, and load-more is closed at once.
            adapter.loadMoreEnd(true)
        }
    }

    override fun navigateToRoom(bean: BaseRoomBean, position: Int) {
        // The given position is always replaced by -1 before it reaches the base class.
        super.navigateToRoom(bean, -1)
    }

    override fun getLiftCycleOwner(): LifecycleOwner = this
}
