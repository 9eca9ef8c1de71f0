/*
 * Binds prize items into list rows: convert fills the image, name, formatted price and special
 * label, and sets the row's enabled state from isChecked. uncheckAll clears isChecked on every
 * item, then notifies all rows with payload 1. convertPayloads handles that payload by refreshing
 * only the enabled state, without reloading images or text.
 */
package club.dratenia.mgvoice.m_room.room.minigame.luckydraw.adapter

import android.widget.ImageView
import android.widget.TextView

import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.m_room.room.minigame.luckydraw.model.LuckyDrawContentItem

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import app.common.formatFloorTwoDecimals
import app.binding2.ImagePipelineInitializer.Companion.createViewUrlRequest
import app.chat.view.setGone
import app.chat.view.showView

class LuckyDrawMainAdapter : BaseQuickAdapter<LuckyDrawContentItem, BaseViewHolder>(
    R.layout.item_lucky_draw_main_layout,
    emptyList()
) {

    override fun convert(helper: BaseViewHolder, item: LuckyDrawContentItem) {

        createViewUrlRequest(helper.getView(R.id.iv_lucky_draw_anim_image), item.image)
            .apply {
                // If the image request fails, the row shows the default gift box drawable with
                // CENTER_INSIDE scaling.
                failureResId = R.drawable.ic_gift_box_default
                failureScaleType = ImageView.ScaleType.CENTER_INSIDE
            }
            .load()

        helper.setText(R.id.tv_lucky_draw_anim_name, item.name)

        helper.setText(R.id.tv_lucky_draw_price, item.price.formatFloorTwoDecimals())

        helper.getView<TextView>(R.id.tv_lucky_draw_special_label).apply {
            if (item.isSpecial()) showView() else setGone()
        }

        // The enabled state mirrors isChecked, and convertPayloads repeats this assignment for
        // partial refreshes, so the two places must stay in step.
        helper.itemView.isEnabled = item.isChecked

    }

    override fun convertPayloads(
        helper: BaseViewHolder,
        item: LuckyDrawContentItem?,
        payloads: MutableList<Any>
    ) {
        super.convertPayloads(helper, item, payloads)
        if (payloads.contains(1)) {
            // A null item leaves the row disabled.
            helper.itemView.isEnabled = item?.isChecked ?: false
        }
    }

    fun uncheckAll() {
        data.forEach {
            it.isChecked = false
        }
        // The payload 1 must match the value that convertPayloads checks. With an empty list,
        // itemCount is 0 and no row is rebound.
        notifyItemRangeChanged(
            0,
            itemCount,
            1
        )
    }
}
