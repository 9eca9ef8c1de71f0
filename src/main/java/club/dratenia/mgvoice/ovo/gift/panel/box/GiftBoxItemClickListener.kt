/*
 * Stores the gift picked in a gift box as the fragment's pending gift, then passes every selection
 * on to the fragment's presenter.
 */
package club.dratenia.mgvoice.ovo.gift.panel.box

import android.view.View
import app.chat.view.isVisible
import club.dratenia.mgvoice.core.arouter.provider.gift.GiftResBean
import club.dratenia.mgvoice.gift.configv2.model.GiftCategoryItem

class GiftBoxItemClickListener(
    val fragment: OvoGiftBoxFragment,
    val box: OvoGiftBox
) : OvoGiftBox.OnGiftBoxItemClickListener {
    override fun onItemSelected(
        box: OvoGiftBox,
        view: View?,
        position: Int,
        bean: GiftResBean,
        selected: Boolean,
        category: GiftCategoryItem
    ) {
        val pendingGift = fragment.pendingGift

        // Only the first gift, or a gift whose id differs from the pending one, replaces the
        // pending pair; selecting the same gift again leaves it and the box status unchanged.
        if (pendingGift == null || pendingGift.second == null || pendingGift.second!!.id != bean.id) {
            if (this.box.isVisible()) {
                this.box.giftBoxViewStatus = "visible"
            }
            fragment.pendingGift = Pair(position, bean)
        }

        fragment.presenter?.onItemSelected(box, view, position, bean, selected, category)
    }
}
