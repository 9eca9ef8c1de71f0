/*
 * Shows a family's members as a pull-to-refresh list that pages in more rows on scroll, with an
 * empty view whose picture and text depend on the "type" argument. A host activity set as
 * presenter feeds it through setData for a fresh page, appendData for later pages and onError for
 * failures, and each of these stops the refresh spinner. Retry on the empty view calls refresh on
 * the presenter. Edits made elsewhere arrive through the MemberActionListener callbacks, which
 * find the row by user id and change it in place.
 */
package club.dratenia.mgvoice.family.home.members

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import club.dratenia.lib_ui.baseui.BaseFragment
import club.dratenia.lib_ui.list_widget.RefreshRecyclerView
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.widget.EmptyView
import club.dratenia.mgvoice.family.model.TodayStarModel
import app.common.BaseActivity
import app.image.LoadMoreViewInstaller.installLoadMoreView
import logging.Logger
import family.members.LoadMoreEndRunnable
import family.members.LoadMoreStateRunnable
import family.members.MemberActionListener
import family.members.MembersAdapterFactory
import family.members.MembersRefreshListener
import family.members.MembersView
import app.room.mic2.AnimationEndRunnable
import app.room.roshambo.MemberListListeners
import roshambo.MemberLoadMoreListener

class MembersFragment : BaseFragment(), MemberActionListener {

    /**
     * Set by the host; while it is null, a retry tap does nothing.
     */
    var presenter: BaseActivity? = null

    var emptyView: EmptyView? = null
    /**
     * Created by the factory object on first use, then shared by the list, the empty view setup
     * and every callback below.
     */
    val adapter: FamilyMenbersAdapter by lazy(MembersAdapterFactory())
    var refreshRecyclerView: RefreshRecyclerView? = null
    var type = ""
    /**
     * Last value given to setData or appendData; starts true.
     */
    var hasMore: Boolean = true
    override fun getLayoutId(): Int {
        return R.layout.fragment_family_members
    }

    override fun initView(view: View) {
        // A missing argument leaves type empty, which selects the search empty view below.
        type = arguments?.getString("type") ?: ""
        refreshRecyclerView = view.findViewById(R.id.rrv_family_members)
        refreshRecyclerView?.apply {
            setOnRefreshListener(MembersRefreshListener(this@MembersFragment))
            recyclerView?.layoutManager = LinearLayoutManager(activity)
            recyclerView?.adapter = adapter
        }
        adapter.setOnItemClickListener(MemberListListeners(this))
        emptyView = EmptyView(view.context).apply {
            // Only "type_earning" gets the ranking empty text; any other type, empty included,
            // gets the member-search text.
            if (type == "type_earning") {
                imageRes = R.drawable.ic_family_guild_topic_empty
                titleText = getString(R.string.family_no_ranking_data_yet)
            } else {
                imageRes = R.drawable.ic_empty_view_search
                titleText = getString(R.string.no_family_member_search)
            }
            setRetryListener(object : EmptyView.RetryClickListener {
                override fun onRetryClicked(view: View?) {
                    // The cast requires the presenter to also implement MembersView.
                    presenter?.let {
                        (it as MembersView)?.refresh()
                    }
                }

            })
        }
        adapter.setEmptyView(emptyView)
        adapter.installLoadMoreView()
        refreshRecyclerView?.apply {
            // Bound inside apply so it gets this view's inner RecyclerView; if refreshRecyclerView
            // is null, no load-more listener is set.
            adapter.setOnLoadMoreListener(
                MemberLoadMoreListener(this@MembersFragment),
                recyclerView
            )
        }
    }

    fun setData(data: List<TodayStarModel>, hasMore: Boolean) {
        this.hasMore = hasMore
        adapter.setNewData(data)
        // Posted rather than run inline, so it runs after this method returns and sees the new
        // data and the hasMore just stored.
        refreshRecyclerView?.recyclerView?.post(LoadMoreStateRunnable(hasMore, this))
        // An empty page puts the empty view in its empty state, while a failed load shows retry
        // instead, in onError.
        if (data.size == 0) {
            emptyView?.empty()
        }
        refreshRecyclerView?.setRefreshing(false)
    }

    fun onError(e: Throwable) {
        emptyView?.showRetry()
        Logger.log(e.message)
        refreshRecyclerView?.setRefreshing(false)
    }

    fun appendData(data: List<TodayStarModel>, hasMore: Boolean) {
        this.hasMore = hasMore
        adapter.addData(data)
        // Posted for the same reason as in setData.
        refreshRecyclerView?.recyclerView?.post(LoadMoreEndRunnable(hasMore, this))
        refreshRecyclerView?.setRefreshing(false)
    }

    override fun onMemberAdded(model: TodayStarModel) {
        // A model with no user id matches the first row whose user id is also null, and only that
        // first match is changed.
        val data = adapter.data.find {
            it.user?.id == model.user?.id
        }
        data?.apply {
            familyMember?.isManager = true
            // Redraws every row, because the matched row's position is not tracked.
            adapter.notifyDataSetChanged()
        }
    }

    override fun onMemberRemoved(model: TodayStarModel) {
        val data = adapter.data.find {
            it.user?.id == model.user?.id
        }
        data?.apply {
            // Removes the row from the backing list directly, with no notify call here; the posted
            // runnable gets this fragment and the value 1.
            adapter.data.remove(this)
            refreshRecyclerView?.recyclerView?.post(AnimationEndRunnable(this@MembersFragment, 1))
        }
    }

    override fun onMemberUpdated(model: TodayStarModel) {
        val data = adapter.data.find {
            it.user?.id == model.user?.id
        }
        data?.apply {
            // Same lookup as onMemberAdded, but clears the manager flag.
            familyMember?.isManager = false
            adapter.notifyDataSetChanged()
        }
    }
}
