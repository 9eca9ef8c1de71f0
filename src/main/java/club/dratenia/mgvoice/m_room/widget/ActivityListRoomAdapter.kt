/*
 * Binds recommendation-list cells. Only FullPartyBean items get their card restyled and bound: the
 * card gets a fixed width, and the embedded SubscribeActivityView gets tighter margins and a
 * smaller host avatar. The bean is then bound, the time and room-id labels are hidden, and click,
 * head and subscribe callbacks that capture this adapter and the holder are attached. Any other
 * non-null item only has its see-more listener set. Holders are reused, so an item of another type
 * keeps whatever layout changes its holder received on earlier binds.
 */
package club.dratenia.mgvoice.m_room.widget

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import activity.PartyClickCallback
import app.chat.view.setGone
import app.common.resource.ResourceHelper
import app.room.callbacks.ActivityBannerMoreClickListener
import app.room.callbacks.DispatchLambda
import app.room.callbacks.PartyBeanClickCallback
import app.room.callbacks.PartyToggleCallback
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.model.FullPartyBean
import club.dratenia.mgvoice.core.widget.subscribe.SubscribeActivityView
import club.dratenia.mgvoice.core.widget.svga.BaseTorririxQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class ActivityListRoomAdapter(data: MutableList<Any>?) :
    BaseTorririxQuickAdapter<Any, BaseViewHolder>(data) {
    @JvmField var listener: PartyClickCallback? = null
    override fun convert(helper: BaseViewHolder, item: Any?) {
        if( item is FullPartyBean){
            // Tag and width are applied on every bind, so a recycled holder always ends up with
            // the same 280-unit card width.
            helper.getView<TextView>(R.id.tv_tag).setGone()
            helper.getView<View>(R.id.activity_container).layoutParams.width = ResourceHelper.getDimensionPixelSize2(R.dimen.qb_px_280)
            //找到SubscribeActivityView
            val view = helper.getView<SubscribeActivityView>(R.id.activity_view);
            (view.layoutParams as? ConstraintLayout.LayoutParams)?.let {
                it.topMargin = 0
            }
            // The source string is set before bindBean so the view already carries it when it is
            // bound.
            view.from = "recomList"
            (view.vb?.subscribeHostAvatar?.layoutParams as? ConstraintLayout.LayoutParams)?.let {
                it.bottomMargin = ResourceHelper.getDimensionPixelSize2(R.dimen.qb_px_10)
                it.width = ResourceHelper.getDimensionPixelSize2(R.dimen.qb_px_34)
                it.height = ResourceHelper.getDimensionPixelSize2(R.dimen.qb_px_34)
            }
            (view.vb?.subscribeContainer?.layoutParams as? ConstraintLayout.LayoutParams)?.let {
                it.bottomMargin = ResourceHelper.getDimensionPixelSize2(R.dimen.qb_px_5)
                it.marginEnd = ResourceHelper.getDimensionPixelSize2(R.dimen.qb_px_5)
            }
            (view.vb?.subscribeLabelTv?.layoutParams as? ConstraintLayout.LayoutParams)?.let {
                it.topMargin = ResourceHelper.getDimensionPixelSize2(R.dimen.qb_px_5)
            }
            view.vb?.activityShadowView?.layoutParams?.height = ResourceHelper.getDimensionPixelSize2(R.dimen.qb_px_75)
            // Binding happens after the layout tweaks. The two hides below come after it, so they
            // are the last visibility change for this bind.
            view.bindBean(item)
            view.vb?.subscribeTime?.setGone()
            view.vb?.subscribeRoomId?.setGone()
            // Each callback is created fresh per bind with the current holder, so clicks resolve
            // against the holder's present position.
            view.clickItem = PartyBeanClickCallback(this, helper) as (FullPartyBean?) -> Unit
            view.clickHead = DispatchLambda(this, 0, helper) as (FullPartyBean?) -> Unit
            view.clickSubscribe = PartyToggleCallback(this, helper) as (FullPartyBean?, Boolean) -> Unit
        }
        // Runs for every non-null item, not only FullPartyBean. The safe call tolerates layouts
        // without a see_more view.
        if (item != null) {
            helper.getView<View>(R.id.see_more)?.setOnClickListener(ActivityBannerMoreClickListener())
        }
    }
}
