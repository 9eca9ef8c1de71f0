/*
 * Shows avatar-box goods in a two-column grid beneath a preview of the current user wearing their
 * avatar frame. When a goods item is selected, the preview switches to that frame; when it is
 * unselected, the preview is cleared. User changes reach the fragment through a live-data observer
 * tied to the view lifecycle.
 */
package club.dratenia.mgvoice.store.list

import android.annotation.SuppressLint
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.arouter.provider.usercenter.UserCenterManager
import club.dratenia.mgvoice.core.model.StoreGoodsDetail
import club.dratenia.mgvoice.store.widget.StoreAvatarBoxView
import decoration.GridSpacingItemDecoration
import app.store.listing.AvatarBoxObserver
import app.common.resource.ResourceHelper

class StoreGoodsListAvatarBoxFragment : StoreBaseGoodsListFragment() {
    @JvmField
    var avatarBoxView: StoreAvatarBoxView? = null
    @JvmField
    var recyclerView: RecyclerView? = null

    override fun getLayoutId(): Int = R.layout.store_fragment_goods_list_avatar_box

    @SuppressLint("CheckResult")
    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        avatarBoxView = view.findViewById(R.id.iv_avatar_goods)

        view.findViewById<TextView>(R.id.tv_goods_list_avatar_box_title)?.let {
            it.text = UserCenterManager.getName()
        }

        avatarBoxView?.let {
            // The style is set before bindUser, so the user is bound with the goods-list avatar
            // style already in place.
            it.style = "goodsListAvatar"
            it.bindUser(UserCenterManager.getUser())
        }

        // Observing with viewLifecycleOwner stops updates once the fragment's view is destroyed.
        UserCenterManager.getLiveData()?.observe(viewLifecycleOwner, AvatarBoxObserver(this))
    }

    override fun getRecyclerView(): RecyclerView? {
        // Returns null until the fragment's view exists. As a side effect, it also stores the
        // found list in the recyclerView field.
        recyclerView = view?.findViewById(R.id.rv_goods_list)
        recyclerView?.apply {
            layoutManager = GridLayoutManager(this@StoreGoodsListAvatarBoxFragment.context, 2)
        }
        recyclerView?.apply {
            val spacing = ResourceHelper.getDimensionPixelSize(R.dimen.qb_px_15)
            // The same spacing is used horizontally and vertically, with edge spacing on, across
            // the two columns.
            addItemDecoration(GridSpacingItemDecoration(2, spacing, spacing, includeEdge = true, needSetDragBackground = true))
        }

        return recyclerView
    }

    override fun onGoodsSelected(adapter: StoreGoodsListAdapter, view: View?, detail: StoreGoodsDetail, position: Int) {
        avatarBoxView?.bindPreview(detail)
    }

    override fun onGoodsUnselected(adapter: StoreGoodsListAdapter, view: View?, detail: StoreGoodsDetail, position: Int) {
        avatarBoxView?.clearPreview()
    }
}
