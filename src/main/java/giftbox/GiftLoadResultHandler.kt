package giftbox

import app.gift.panel2.GiftUtils
import app.gift2.resolveChannel
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.arouter.provider.gift.GiftResBean
import club.dratenia.mgvoice.ovo.gift.panel.box.OvoGiftBoxFragment

/**
 * Fills a page's box with the gifts loaded for a newly selected category. The pending gift stays
 * selected if it is still there (else the one before its old place); if it is gone or can't be
 * sent, the cheapest gift of the common category or the first usable one is taken.
 */
class GiftLoadResultHandler(private val fragment: OvoGiftBoxFragment) : (List<GiftResBean>) -> Unit {
    override fun invoke(gifts: List<GiftResBean>) {
        fragment.apply {
            val last = pendingGift
            var selected: Pair<Int, GiftResBean>? = if (last != null && gifts.isNotEmpty()) {
                val idx = gifts.indexOfFirst { it.id == last.second.id }
                val pos = if (idx != -1) idx else (last.first - 1).coerceIn(0, gifts.size - 1)
                Pair(pos, gifts[pos])
            } else null

            if (!resolveChannel("ovo").isGiftAvailableForBean(selected?.second)) {
                val replacement = if (getSelectedCategory().isCommonCategory) GiftUtils.findCheapestGift(gifts) else GiftUtils.findFirstUsableGift(gifts)
                val repIdx = if (replacement != null) gifts.indexOfFirst { it.id == replacement.id } else -1
                if (repIdx != -1) selected = Pair(repIdx, gifts[repIdx])
            }

            pendingGift = selected?.also { it.second.isSelected = true }
            giftBox?.mSelectedGiftItem = selected?.second
            giftBox?.setAdapter(gifts)
            val box = giftBox
            if (selected != null && box != null) {
                val itemView = box.giftAdapter?.getViewByPosition(selected.first, R.id.gift_box_item_view)
                presenter?.onItemSelected(box, itemView, selected.first, selected.second, false, getSelectedCategory())
            }
        }
    }
}
