/*
 * Shows a paged, refreshable list of users for one relation type, which each subclass supplies
 * through getRelationType. onActivityCreated starts the first refresh through
 * RelationRefreshListener, and later pages are requested by the adapter's load-more listener
 * through the lazily built UserRelationRequest. Results come back through the PageDataView
 * methods: showData replaces the whole list and appendData extends it. onError switches the empty
 * view to its retry state, and its retry button runs the same refresh path again. Subclasses can
 * also replace the adapter, the empty text and the fragment returned by asFragment.
 */
package club.dratenia.mgvoice.core

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import club.dratenia.lib_ui.list_widget.RefreshRecyclerView
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.arouter.provider.usercenter.ObservableUser
import club.dratenia.mgvoice.core.arouter.provider.usercenter.User
import club.dratenia.mgvoice.core.widget.EmptyView
import club.dratenia.mgvoice.core.widget.svga.BaseTorririxQuickAdapter
import club.dratenia.mgvoice.m_room.room.share.SelectFriendFragment
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import io.reactivex.functions.Predicate
import app.image.LoadMoreViewInstaller
import app.paging.PageDataView
import app.paging.PagedDataLoader
import app.common.RelationRefreshListener
import app.common.UserIdNotEmptyPredicate
import app.toast.ToastFactory

abstract class RelationShipFragment : BaseStatFragment(), PageDataView<ObservableUser>,
    BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener {

    @JvmField
    val adapterLazy = lazy(LazyThreadSafetyMode.NONE) { createAdapter() }

    @JvmField
    val loaderLazy = lazy { UserRelationRequest(this, getRelationType()) }

    val adapter: BaseTorririxQuickAdapter<User, BaseViewHolder>
        get() = adapterLazy.value as BaseTorririxQuickAdapter<User, BaseViewHolder>

    @JvmField
    var refreshRecyclerView: RefreshRecyclerView? = null
    @JvmField
    var emptyView: EmptyView? = null
    @JvmField
    var userId: String? = null

    /**
     * Replaces the whole list with a fresh page and clears the empty view's state first. When
     * hasMore is true, loadMoreComplete lets the next scroll to the end load again. When it is
     * false, loadMoreEnd stops further load-more calls.
     */
    override fun showData(data: MutableList<ObservableUser>, hasMore: Boolean) {
        emptyView?.empty()
        refreshRecyclerView?.setRefreshing(false)
        adapter.data.clear()
        adapter.data.addAll(data)
        adapter.notifyDataSetChanged()
        if (hasMore) {
            adapter.loadMoreComplete()
        } else {
            adapter.loadMoreEnd()
        }
    }

    /**
     * Returns whatever asFragment returns, so a subclass that overrides asFragment also changes
     * the lifecycle owner given to the loader's view.
     */
    override fun getLiftCycleOwner(): LifecycleOwner? {
        return asFragment()
    }

    override fun initViews(view: View) {
        refreshRecyclerView = view.findViewById(R.id.refresh_layout)
        // The empty view is built and configured before it is handed to adapter.setEmptyView, so
        // the adapter shows it whenever the list is empty.
        val emptyView = EmptyView(view.context)
        this.emptyView = emptyView
        emptyView.setTitleText(getEmptyText())
        emptyView.setImageRes(R.drawable.ic_empty_view_followed)
        bindEmptyView(emptyView)
        emptyView.setOnRetryClickListener(object : EmptyView.RetryClickListener {
            override fun onRetryClicked(view: View?) {
                // Retry turns the spinner on and then takes the same path as pull-to-refresh.
                refreshRecyclerView?.setRefreshing(true)
                RelationRefreshListener(this@RelationShipFragment).onRefresh()
            }
        })
        this.adapter.setEmptyView(emptyView)
        // Pull-to-refresh is turned off only when this is a SelectFriendFragment.
        refreshRecyclerView?.setRefreshEnable(this !is SelectFriendFragment)
        refreshRecyclerView?.setOnRefreshListener(RelationRefreshListener(this))
        // The load-more listener is attached only when the RecyclerView exists. It calls
        // load(false) on the same loader that the refresh uses.
        if (refreshRecyclerView?.recyclerView != null) {
            adapter.setOnLoadMoreListener(
                    BaseQuickAdapter.RequestLoadMoreListener { getLoader().load(false) },
                    refreshRecyclerView!!.recyclerView
            )
        }
        this.adapter.setOnItemChildClickListener(this)
        this.adapter.setOnItemClickListener(this)
        with(LoadMoreViewInstaller) { this@RelationShipFragment.adapter.installLoadMoreView() }
        // The layout manager is set before the adapter is attached to the RecyclerView.
        refreshRecyclerView?.recyclerView?.layoutManager = LinearLayoutManager(context)
        refreshRecyclerView?.recyclerView?.let {
            it.adapter = this.adapter
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_relationship_layout
    }

    /**
     * Final, so every subclass shows the retry state, stops the spinner and shows the error
     * message as a long toast.
     */
    final override fun onError(e: Throwable) {
        emptyView?.showRetry()
        refreshRecyclerView?.setRefreshing(false)
        ToastFactory.makeToast(context, e.message, Toast.LENGTH_LONG).show()
    }

    /**
     * Unlike showData, this adds items to the current list without clearing it, and it leaves the
     * empty view unchanged.
     */
    final override fun appendData(data: MutableList<ObservableUser>, hasMore: Boolean) {
        refreshRecyclerView?.setRefreshing(false)
        adapter.data.addAll(data)
        adapter.notifyDataSetChanged()
        if (hasMore) {
            adapter.loadMoreComplete()
        } else {
            adapter.loadMoreEnd()
        }
    }

    open fun createAdapter(): BaseTorririxQuickAdapter<User, BaseViewHolder> {
        // By default a LiveUserAdapter is used, with the page name or "" when getPageName returns
        // null.
        return LiveUserAdapter(getPageName() ?: "", arrayListOf())
    }

    open fun getEmptyText(): String {
        return getString(R.string.room_empty_about_followed)
    }

    open fun asFragment(): RelationShipFragment {
        return this
    }

    abstract fun getRelationType(): String
    abstract fun bindEmptyView(emptyView: EmptyView?)

    fun getLoader(): PagedDataLoader<ObservableUser> {
        return loaderLazy.value as PagedDataLoader<ObservableUser>
    }

    final override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Final, so no subclass can skip starting in the refreshing state and the first load.
        refreshRecyclerView?.setRefreshing(true)
        RelationRefreshListener(this).onRefresh()
    }

    /**
     * Each loader makes one UserResolver to parse responses and one UserIdNotEmptyPredicate to
     * filter items, and its getters return those same instances.
     */
    class UserRelationRequest constructor(
            view: PageDataView<ObservableUser>,
            url: String
    ) : PagedDataLoader<ObservableUser>(view, url, ObservableUser::class.java) {
        @JvmField
        val callback = UserResolver(this)
        @JvmField
        val parser2: Predicate<ObservableUser> = UserIdNotEmptyPredicate()
        override val responseParser: PagedDataLoader.ResponseParser<ObservableUser>
            get() = callback

        override val filter: Predicate<ObservableUser>
            get() = parser2
    }

    /**
     * Final, so userId is always read from the arguments. It stays null when there are no
     * arguments or no "userId" key.
     */
    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.run {
            this@RelationShipFragment.userId = this.getString("userId")
        }
    }
}
