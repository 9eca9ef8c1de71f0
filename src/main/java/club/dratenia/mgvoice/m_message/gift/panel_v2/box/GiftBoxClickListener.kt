/*
 * Records each gift box selection on the owning IMGiftBoxFragment and then passes it on to the
 * fragment's outside listener. The stored selection changes only when the gift id differs from the
 * last one. When it changes and the box is shown, the box's status is set to "visible". The
 * outside listener is called for every selection, repeats included.
 */
package club.dratenia.mgvoice.m_message.gift.panel_v2.box

import android.view.View
import androidx.core.view.isVisible
import club.dratenia.mgvoice.core.arouter.provider.gift.GiftResBean
import club.dratenia.mgvoice.gift.configv2.model.GiftCategoryItem

class GiftBoxClickListener(
        private val fragment: IMGiftBoxFragment
): IMGiftBoxV2.OnGiftBoxItemClickListener {

    override fun onGiftBoxItemSelected(
            giftBoxView: IMGiftBoxV2,
            giftView: View?,
            position: Int,
            bean: GiftResBean,
            userClicked: Boolean,
            giftCategory: GiftCategoryItem,
    ) {
        // lastSelected is a (position, gift) pair, but only the gift id is compared. For example,
        // with last (2, id 7) and a new pick (5, id 7), the pair stays (2, id 7).
        val lastClick = fragment.lastSelected
        val lastGift = lastClick?.second
        // 如果上次没有点击过，或者上次点击的礼物为空，或者和本次点击的不一样
        if (lastClick == null || lastGift == null || lastGift.id != bean.id) {
            // Requires giftBoxView to be set by onViewCreated before any selection arrives.
            val boxView = fragment.giftBoxView!!
            if (boxView.isVisible) {
                boxView.giftBoxViewStatus = IMGiftBoxV2.GIFT_BOX_VIEW_VISIBLE
            }
            fragment.lastSelected = position to bean
        }

        fragment.listener?.onGiftBoxItemSelected(
                giftBoxView,
                giftView,
                position,
                bean,
                userClicked,
                giftCategory
        )
    }

}
