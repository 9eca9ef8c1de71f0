/*
 * Binds each ticket pack in the ticket dialog's horizontal list: a fixed-width rounded card with
 * the pack's ticket count, its price on the buy button and an optional bonus label. Clicks on
 * tv_buy are registered as child clicks, which GoldWheelTicketDialog routes to onIapBuyClick.
 */
package club.dratenia.mgvoice.m_room.room.minigame.allenix.adapter

import android.graphics.drawable.GradientDrawable
import android.widget.TextView
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.m_room.model.gold_wheel.GoldWheelIap
import color.ColorResolver
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import app.common.context.AppContextHolder
import app.common.resource.ResourceHelper
import app.chat.view.clipToRoundedOutline
import app.chat.view.isRtlLocale
import app.chat.view.setGone
import app.chat.view.showView

class GoldWheelIapAdapter(layoutResId: Int, data: List<GoldWheelIap>?) :
    BaseQuickAdapter<GoldWheelIap, BaseViewHolder>(layoutResId, data) {

    override fun convert(helper: BaseViewHolder, item: GoldWheelIap?) {
        var lp = helper.itemView.layoutParams
        // Every card is forced to the qb_px_92 width that GoldWheelTicketDialog uses to space
        // three cards across the screen.
        lp.width = ResourceHelper.getDimensionPixelSize(R.dimen.qb_px_92)
        helper.itemView.layoutParams = lp

        clipToRoundedOutline(ResourceHelper.getDimensionPixelSize(R.dimen.qb_px_6), helper.itemView)
        helper.addOnClickListener(R.id.tv_buy)

        helper.getView<TextView>(R.id.tv_ticket_label)?.let { labelView ->
            val plusValue = item?.firstPlusVotes?: 0
            // The bonus label is hidden when firstPlusVotes is 0 or missing.
            if (plusValue == 0) labelView.setGone() else labelView.showView()
            labelView.background = GradientDrawable().apply {
                val radius = ResourceHelper.getDimensionPixelSize(R.dimen.qb_px_8).toFloat()
                val rtlRadius = if (this@GoldWheelIapAdapter.isRtlLocale()) ResourceHelper.getDimensionPixelSize(R.dimen.qb_px_100).toFloat() else 0f
                val ltrRadius = if (this@GoldWheelIapAdapter.isRtlLocale()) 0f else ResourceHelper.getDimensionPixelSize(R.dimen.qb_px_100).toFloat()
                // Corners in GradientDrawable order: top-left, top-right, bottom-right,
                // bottom-left. This gives a rounded top-left and a large bottom-right corner,
                // which moves to bottom-left in right-to-left locales.
                val radii = floatArrayOf(radius, radius, 0f, 0f, ltrRadius, ltrRadius, rtlRadius, rtlRadius)
                cornerRadii = radii
                setColor(ColorResolver.getColor(AppContextHolder.context, R.color.color_F76320))
            }
            labelView.text = ResourceHelper.formatLocalizedString(R.string.room_gold_wheel_ticket_plus, plusValue)
        }

        helper.setText(R.id.tv_ticket_num, "x${item?.votes?: 0}")
        helper.setText(R.id.tv_buy, item?.price?: "")
    }
}
