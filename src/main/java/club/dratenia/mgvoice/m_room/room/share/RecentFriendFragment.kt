/*
 * Shows recent contacts as a selectable list for sharing and reports readiness through
 * RoomActionCallbacks. initViews sets things up in order: first an empty view and an adapter with
 * refresh and paging off, then a FriendSelector over the activity-scoped UserMapViewModel, then
 * observers on the view model's users map and on the IM contact list. Every selection callback
 * hands the adapter's current data to the presenter. Until initViews has created the presenter,
 * each callback does nothing or returns false.
 */
package club.dratenia.mgvoice.m_room.room.share

import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.clicks.FragmentArgSupplier
import app.clicks.RankFragmentValueSupplier
import app.share.FriendAdapterFactory
import app.share.FriendSelector
import app.share.RecentFriendsObserver
import app.share.RecentContactsObserver
import app.share.RoomActionCallbacks
import app.share.UserMapViewModel
import club.dratenia.lib_ui.baseui.BaseFragment
import club.dratenia.lib_ui.list_widget.RefreshRecyclerView
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.arouter.provider.im.IMDataManager
import club.dratenia.mgvoice.core.arouter.provider.usercenter.User
import club.dratenia.mgvoice.core.widget.EmptyView
import club.dratenia.mgvoice.core.widget.svga.BaseTorririxQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class RecentFriendFragment : BaseFragment(), BaseQuickAdapter.OnItemClickListener, RoomActionCallbacks {
    private var presenter: FriendSelector? = null
    var emptyView: EmptyView? = null
    val viewModel by activityViewModels<UserMapViewModel>()
    /**
     * Built on first use by FriendAdapterFactory with LazyThreadSafetyMode.NONE, which means no
     * locking, so all access is expected on a single thread.
     */
    val recyclerAdapter: BaseTorririxQuickAdapter<User, BaseViewHolder> by lazy(LazyThreadSafetyMode.NONE, FriendAdapterFactory(this, 0) as () -> BaseTorririxQuickAdapter<User, BaseViewHolder>)
    private val spanCount: Int by lazy(RankFragmentValueSupplier(this, 1) as () -> Int)
    /**
     * The recent user ids are supplied lazily, on first access, by FragmentArgSupplier.
     */
    private val recentUserIds: ArrayList<String> by lazy(FragmentArgSupplier(this, 1) as () -> ArrayList<String>)

    /**
     * Hands the adapter's current list to the presenter's deselectAll; before initViews the
     * presenter is null and nothing happens.
     */
    override fun hideUi() {
        presenter?.deselectAll(recyclerAdapter.data)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_share_recent_friend
    }


    override fun initViews(view: View) {
        emptyView = EmptyView(view.context).apply {
            titleText = getString(R.string.no_one_has_seen_it)
            imageRes = R.drawable.ic_empty_view_followed
            setOnRetryClickListener(object : EmptyView.RetryClickListener {
                override fun onRetryClicked(currentView: View?) {
                }
            })
        }
        val refreshLayout = view.findViewById<RefreshRecyclerView>(R.id.refresh_layout)
        recyclerAdapter.apply {
            setEmptyView(
                this@RecentFriendFragment.emptyView
            )
            // Pull-to-refresh and load-more are both switched off, so this list is neither
            // refreshed by gesture nor paged.
            refreshLayout.setRefreshEnable(false)
            setEnableLoadMore(false)
        }
        recyclerAdapter.setOnItemClickListener(this@RecentFriendFragment)
        refreshLayout.recyclerView.layoutManager = LinearLayoutManager(context)
        refreshLayout.recyclerView.adapter = recyclerAdapter
        // Created after the adapter is attached. Before this point, every presenter call in the
        // callbacks below is skipped.
        presenter =
            FriendSelector(viewModel, spanCount)
        // The view model is activity-scoped, so this users map is the same instance that any other
        // fragment of the activity gets through activityViewModels.
        viewModel.users.observe(this, RecentFriendsObserver(this, refreshLayout))
        // Copying the ids into a HashSet drops duplicates and gives the contacts observer its own
        // set, separate from the argument list.
        val handleCache = HashSet(recentUserIds)
        // getAllContactData may return null, and in that case no contacts observer is registered.
        IMDataManager.getAllContactData()
            ?.observe(this, RecentContactsObserver(this, refreshLayout, handleCache))
    }

    override fun isReady(): Boolean {
        // Returns false until the presenter exists.
        return presenter?.isSelectionComplete(recyclerAdapter.data) ?: false
    }

    override fun refreshData() {
        presenter?.selectAll(recyclerAdapter.data)
    }


    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        presenter?.toggleSelection(position, recyclerAdapter.data)
    }
}
