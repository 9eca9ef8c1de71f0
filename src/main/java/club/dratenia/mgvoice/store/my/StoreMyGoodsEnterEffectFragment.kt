/*
 * Shows the owned entrance-effect goods as a one-column list and previews the chosen effect in an
 * animation view above it. The goods being previewed are held in enterAnimGoods. The user's
 * equipped effect sets it at construction, after a deselect and after an update. A selection or a
 * purchase replaces it. The preview replays on resume and after each selection, deselect and
 * purchase. It is reset on stop and stopped then reset when the view is destroyed, so it only runs
 * while the fragment is on screen.
 */
package club.dratenia.mgvoice.store.my

import android.view.View
import android.widget.Button
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.arouter.provider.usercenter.UserCenterManager
import club.dratenia.mgvoice.core.model.StoreGoodsDetail
import club.dratenia.mgvoice.store.widget.EnterAnimLayout
import app.image.EventBus
import goodsevent.StoreGoodsRefreshEvent
import app.common.resource.ResourceHelper
import app.store.dialogs.SpacingItemDecoration

class StoreMyGoodsEnterEffectFragment : StoreBaseMyGoodsFragment() {
    var dressUpButton: Button? = null
    var enterAnimLayout: EnterAnimLayout? = null
    /**
     * Effect currently shown in the preview; may be null when the user has none equipped or no
     * user is loaded.
     */
    var enterAnimGoods: StoreGoodsDetail? = null

    /**
     * Starts from the equipped effect so the first onResume previews what the user already wears.
     */
    init {
        val user = UserCenterManager.getUser()
        enterAnimGoods = user?.enterAnim
    }

    override fun getLayoutId(): Int = R.layout.store_fragment_my_goods_enter_effect
    override fun onViewCreated(view: View) {
        // Assigned before super.onViewCreated so getActionButton already returns this button if
        // called during that call.
        dressUpButton = view.findViewById(R.id.btn_dress_up) as Button?
        super.onViewCreated(view)
        enterAnimLayout = view.findViewById(R.id.come_anim_view_id) as EnterAnimLayout?
    }

    override fun getActionButton(): Button? {
        return dressUpButton
    }

    override fun getRecyclerView(): RecyclerView? {
        // A span count of 1 makes the grid a single-column list.
        val mRvGoodsList = (view?.findViewById<View>(R.id.rv_goods_list) as RecyclerView?)?.also {
            it.layoutManager = GridLayoutManager(context, 1)
        }
        mRvGoodsList?.let { recyclerView ->
            val billingBoxLayoutManagerSpacingItemDecoration =
                SpacingItemDecoration().also {
                    it.spacing = ResourceHelper.getDimensionPixelSize2(R.dimen.qb_px_15)
                }
            // A new spacing decoration is added on each call, so repeated calls on the same
            // RecyclerView stack spacing.
            recyclerView.addItemDecoration(billingBoxLayoutManagerSpacingItemDecoration)
        }

        return mRvGoodsList
    }

    override fun onDestroyView() {
        enterAnimLayout?.let {
            // The SVGA playback is stopped before the views are reset so no animation outlives the
            // destroyed view.
            it.svgaView?.stopAnimation(true)
            it.resetViews()
        }
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Replays the preview each time the fragment returns to the foreground, because onStop
        // reset it.
        enterAnimLayout?.playEnterAnimation(UserCenterManager.getUser(), enterAnimGoods)
    }

    override fun onStop() {
        super.onStop()
        enterAnimLayout?.resetViews()
    }

    override fun onGoodsSelected(
        adapter: StoreMyGoodsAdapter,
        view: View,
        goods: StoreGoodsDetail,
        position: Int
    ) {
        // A tapped item is previewed without being equipped.
        enterAnimGoods = goods

        enterAnimLayout?.playEnterAnimation(UserCenterManager.getUser(), enterAnimGoods)
    }

    override fun onGoodsDeselected(
        adapter: StoreMyGoodsAdapter,
        view: View,
        goods: StoreGoodsDetail,
        position: Int
    ) {
        val user = UserCenterManager.getUser()
        // Deselecting falls back to the equipped effect, or to null if none is equipped.
        enterAnimGoods = user?.enterAnim

        enterAnimLayout?.playEnterAnimation(UserCenterManager.getUser(), enterAnimGoods)
    }

    override fun onGoodsUpdated(goods: StoreGoodsDetail) {
        val user = UserCenterManager.getUser()
        enterAnimGoods = user?.enterAnim

        // After an update the preview target is re-read from the user, and other listeners are
        // asked to refresh through a refresh event with type 1.
        EventBus.post(StoreGoodsRefreshEvent(this, 1))
    }

    override fun onBuySuccess(goods: StoreGoodsDetail) {
        enterAnimGoods = goods

        enterAnimLayout?.playEnterAnimation(UserCenterManager.getUser(), enterAnimGoods)
    }

    /**
     * Child clicks have no action on this tab.
     */
    override fun onGoodsChildClicked(adapter: StoreMyGoodsAdapter, view: View, item: StoreGoodsDetail) {

    }
}
