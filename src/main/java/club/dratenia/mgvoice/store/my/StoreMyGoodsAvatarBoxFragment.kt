/*
 * Avatar-box page of the my-goods store. It supplies its layout, dress-up button and a two-column
 * grid list to the base fragment, and drives a StoreAvatarBoxView preview from the base's goods
 * callbacks. Selecting an item previews it on the user's avatar, deselecting or an update clears
 * the preview, and a successful purchase shows the bought item.
 */
package club.dratenia.mgvoice.store.my

import android.view.View
import android.widget.Button

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.arouter.provider.usercenter.UserCenterManager
import club.dratenia.mgvoice.core.model.StoreGoodsDetail
import club.dratenia.mgvoice.store.widget.StoreAvatarBoxView

import app.common.resource.ResourceHelper

import decoration.GridSpacingItemDecoration

class StoreMyGoodsAvatarBoxFragment : StoreBaseMyGoodsFragment() {

    private var avatarBoxView: StoreAvatarBoxView? = null
    private var btnDressUp: Button? = null

    override fun onViewCreated(rootView: View) {
        // btnDressUp is assigned before super.onViewCreated, so getActionButton already returns it
        // during the base setup.
        btnDressUp = rootView.findViewById(R.id.btn_dress_up)
        super.onViewCreated(rootView)

        avatarBoxView = rootView.findViewById(R.id.iv_avatar_goods)
        avatarBoxView?.run {
            // The same style string is reapplied in onBuySuccess and onGoodsDeselected before the
            // preview is bound or cleared.
            style = "myGoodsAvatar"
            bindUser(UserCenterManager.getUser())
        }
        rootView.findViewById<AppCompatTextView>(R.id.tv_goods_list_avatar_box_title)
                .setText(UserCenterManager.getName())
    }

    override fun getLayoutId(): Int {
        return R.layout.store_fragment_my_goods_avatar_box
    }

    override fun getActionButton(): Button? {
        return btnDressUp
    }

    override fun getRecyclerView(): RecyclerView? {
        // Returns null while the fragment has no view. Otherwise it sets a two-column grid and
        // adds a decoration with qb_px_15 spacing both ways.
        return view?.findViewById<RecyclerView>(R.id.rv_goods_list)?.apply {
            layoutManager = GridLayoutManager(this@StoreMyGoodsAvatarBoxFragment.context, 2)
            val spacing = ResourceHelper.getDimensionPixelSize(R.dimen.qb_px_15)
            addItemDecoration(GridSpacingItemDecoration(2, spacing, spacing, true, true))
        }
    }

    override fun onGoodsUpdated(item: StoreGoodsDetail) {
        //取消预览
        avatarBoxView?.clearPreview()
    }


    override fun onBuySuccess(item: StoreGoodsDetail) {
        avatarBoxView?.run {
            style = "myGoodsAvatar"
            bindPreview(item)
        }
    }

    override fun onGoodsSelected(
        adapter: StoreMyGoodsAdapter,
        view: View,
        item: StoreGoodsDetail,
        position: Int
    ) {
        //显示预览
        avatarBoxView?.run {
            // Unlike onBuySuccess and onGoodsDeselected, this does not reset style before
            // previewing.
            bindPreview(item)
        }
    }

    override fun onGoodsDeselected(
        adapter: StoreMyGoodsAdapter,
        view: View,
        item: StoreGoodsDetail,
        position: Int
    ) {
        //还原基本状态
        avatarBoxView?.run {
            style = "myGoodsAvatar"
            clearPreview()
        }
    }
}
