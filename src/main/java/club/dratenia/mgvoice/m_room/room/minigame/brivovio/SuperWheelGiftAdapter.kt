/*
 * Binds super wheel gift rows. The row whose layout position equals selectedPosition is marked
 * selected, and each gift image is loaded from the URL GiftCache returns for it. Items are cast to
 * SuperWheelGift, so any other item type throws ClassCastException.
 */
package club.dratenia.mgvoice.m_room.room.minigame.brivovio

import android.view.View
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.common.baseui.BaseImageView
import club.dratenia.mgvoice.m_room.room.minigame.model.SuperWheelGift
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import app.gift2.GiftCache

class SuperWheelGiftAdapter : BaseQuickAdapter<Any, BaseViewHolder>(
    R.layout.room_super_wheel_item_gift
) {
    /**
     * Changing this does not refresh any row; a row shows the new selection the next time it is
     * bound.
     */
    var selectedPosition: Int = 0

    override fun convert(holder: BaseViewHolder, item: Any) {
        (item as SuperWheelGift).apply {
            holder.getView<View>(
                R.id.swgi_container
            ).apply {
                isSelected = holder.layoutPosition == selectedPosition
            }
            holder.getView<BaseImageView>(
                R.id.swgi_img
            ).apply {
                setImageURI(
                    GiftCache.getGiftUrl(
                        image
                    )
                )
            }
        }
    }
}
