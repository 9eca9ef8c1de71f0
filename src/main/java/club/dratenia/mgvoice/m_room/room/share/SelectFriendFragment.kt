/*
 * Lists followed users or fans as selectable share targets, choosing which by the "url" argument
 * and building on RelationShipFragment. It supplies a FriendListAdapter that reads each row's
 * check state from the activity-scoped UserMapViewModel's users map. initViews then builds a
 * FriendSelector over that same view model and observes the map so rows can follow selection
 * changes. Each selection callback passes the adapter's current data to the presenter and does
 * nothing while the presenter is null.
 */
package club.dratenia.mgvoice.m_room.room.share

import android.view.View
import androidx.fragment.app.activityViewModels
import app.clicks.SelectFriendSupplier
import app.share.FriendSelector
import app.share.RoomActionCallbacks
import app.share.SelectFriendsObserver
import app.share.UserMapViewModel
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.RelationShipFragment
import club.dratenia.mgvoice.core.arouter.provider.usercenter.User
import club.dratenia.mgvoice.core.widget.EmptyView
import club.dratenia.mgvoice.core.widget.svga.BaseTorririxQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class SelectFriendFragment : RelationShipFragment(), RoomActionCallbacks {
    private var presenter: FriendSelector? = null
    private val spanCount: Int by lazy(SelectFriendSupplier(this, 1) as () -> Int)
    private val viewModel by activityViewModels<UserMapViewModel>()
    override fun hideUi() {
         presenter?.deselectAll(adapter.data)
    }

    override fun initViews(view: View) {
        // The base setup runs before the presenter and observer are added.
        super.initViews(view)
        presenter =
            FriendSelector(viewModel, spanCount)
        viewModel.users.observe(this, SelectFriendsObserver(this))
    }

    override fun getPageName(): String {
        return ""
    }

    /**
     * The list starts empty. Passing viewModel.users lets each row take its checkbox state from
     * the shared selection map.
     */
    override fun createAdapter(): BaseTorririxQuickAdapter<User, BaseViewHolder> {
        val handleCache = ArrayList<User>()
        return FriendListAdapter(handleCache, viewModel.users)
    }

    override fun isReady(): Boolean {
        // Reports not ready until initViews has created the presenter.
        return presenter?.run {
            this.isSelectionComplete(adapter.data)
        } ?: false
    }

    override fun getEmptyText(): String {
        return getString(R.string.no_one_has_seen_it)
    }

    override fun refreshData() {
        presenter?.run { selectAll(adapter.data) }
    }

    override fun getRelationType(): String {
        // A missing argument or a null value yields an empty string.
        return arguments?.getString("url", "") ?: ""
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        presenter?.toggleSelection(position, this.adapter.data)
    }

    override fun bindEmptyView(emptyView: EmptyView?) {
        // Any relation type containing "/follow" gets the followed text and image; every other
        // type, including an empty one, gets the fans ones. The changes go to this.emptyView, not
        // to the parameter.
        if(getRelationType().contains("/follow")){
            this.emptyView?.titleText = getString(R.string.room_empty_about_followed)
            this.emptyView?.imageRes = R.drawable.ic_empty_view_followed
        }else{
            this.emptyView?.titleText = getString(R.string.room_empty_about_fans)
            this.emptyView?.imageRes = R.drawable.ic_empty_view_fans
        }
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
    }
}
