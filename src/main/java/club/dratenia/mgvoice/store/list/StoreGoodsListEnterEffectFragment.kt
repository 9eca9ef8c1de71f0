/*
 * Previews entrance animations from the store: the goods show in a single column, and selecting
 * one plays that item's animation in an EnterAnimLayout. Unselecting plays the animation from the
 * current user's profile again. The enterAnim field holds whatever is being previewed and starts
 * from the user's own animation. User updates are observed through an EnterAnimObserver bound to
 * the view lifecycle, and every resume posts an EnterAnimRunnable on EventBus. Stopping resets the
 * layout's views; destroying the view stops SVGA playback before that reset.
 */
package club.dratenia.mgvoice.store.list

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.resource.ResourceHelper
import app.image.EventBus
import decoration.GridSpacingItemDecoration
import app.store.listing.EnterAnimObserver
import app.store.listing.EnterAnimRunnable
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.arouter.provider.usercenter.UserCenterManager
import club.dratenia.mgvoice.core.model.StoreGoodsDetail
import club.dratenia.mgvoice.store.widget.EnterAnimLayout

class StoreGoodsListEnterEffectFragment : StoreBaseGoodsListFragment() {

    var animLayout: EnterAnimLayout? = null
    /**
     * Read once when the fragment is constructed; it is null if getUser() returns null or the user
     * has no enterAnim.
     */
    var enterAnim: StoreGoodsDetail? = UserCenterManager.getUser()?.enterAnim

    override fun getLayoutId(): Int {
        return R.layout.store_fragment_goods_list_enter_effect
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        animLayout = view.findViewById(R.id.come_anim_view_id)
        UserCenterManager.getLiveData()
            ?.observe(viewLifecycleOwner, EnterAnimObserver(this))
    }

    override fun getRecyclerView(): RecyclerView? {
        val recyclerView =
            view?.findViewById<RecyclerView>(R.id.rv_goods_list)
        recyclerView?.layoutManager =
            GridLayoutManager(context, 1)
        // The single column gets the same qb_px_15 pixel size as both spacing values.
        recyclerView?.addItemDecoration(
            ResourceHelper.getDimensionPixelSize2(R.dimen.qb_px_15).let { spacing ->
                GridSpacingItemDecoration(
                    1,
                    spacing,
                    spacing,
                    true,
                    true
                )
            }
        )
        return recyclerView
    }

    override fun onDestroyView() {
        // Runs before super.onDestroyView so the layout is stopped and reset while the fragment
        // still holds it.
        animLayout?.run {
            svgaView?.stopAnimation(true)
            resetViews()
        }
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        EventBus.post(EnterAnimRunnable(this))
    }

    override fun onStop() {
        super.onStop()
        animLayout?.resetViews()
    }

    override fun onGoodsSelected(
        adapter: StoreGoodsListAdapter,
        view: View?,
        item: StoreGoodsDetail,
        position: Int
    ) {
        enterAnim = item
        animLayout?.playEnterAnimation(UserCenterManager.getUser(), enterAnim)
    }

    override fun onGoodsUnselected(
        adapter: StoreGoodsListAdapter,
        view: View?,
        item: StoreGoodsDetail,
        position: Int
    ) {
        // Re-reads the user here rather than keeping the value captured at construction, so
        // deselecting shows what the profile holds now.
        enterAnim = UserCenterManager.getUser()?.enterAnim
        animLayout?.playEnterAnimation(UserCenterManager.getUser(), enterAnim)
    }
}
