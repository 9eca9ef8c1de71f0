/*
 * Runs when the IM gift box receives a new gift list and works out which gift should be selected.
 * It first tries to keep the previous selection by ID, then falls back by position. It swaps the
 * choice for a replacement when the "im" channel rejects it. The result is written to the
 * fragment's lastSelected and the view, reported to the listener, and then the list is set as the
 * adapter data.
 */
package app.gift5

import app.gift.panel2.GiftUtils
import app.gift2.resolveChannel
import club.dratenia.mgvoice.core.arouter.provider.gift.GiftResBean
import club.dratenia.mgvoice.m_message.gift.panel_v2.box.IMGiftBoxFragment

/**
 * 礼物列表更新：lambda arity=1.
 * 恢复或重新选出选中的礼物，并刷新礼物区域 adapter.
 */
class GiftSelectionHandler(val fragment: IMGiftBoxFragment) : (List<GiftResBean>?) -> Unit {
    override fun invoke(gifts: List<GiftResBean>?) {
        fragment.apply {
            val currentLast = lastSelected
            // Nothing is carried over when there is no previous selection or the list is empty; a
            // null list throws at this assertion only if lastSelected is set.
            var selected: Pair<Int, GiftResBean>? = if (currentLast != null && gifts!!.isNotEmpty()) {
                val lastGift = currentLast.second
                val idx = gifts.indexOfFirst { it.id == lastGift.id }
                when {
                    idx != -1 -> Pair(idx, gifts[idx])
                    currentLast.first - 1 >= gifts.size -> Pair(gifts.size - 1, gifts[gifts.size - 1])
                    currentLast.first - 1 <= 0 && gifts.isNotEmpty() -> Pair(0, gifts[0])
                    gifts.isNotEmpty() -> Pair(currentLast.first - 1, gifts[currentLast.first - 1])
                    else -> null
                }
            } else null

            val channel = resolveChannel("im")
            // If the channel rejects the current choice, which may be null, the replacement is the
            // cheapest gift in the common category or the first usable gift otherwise; it is used
            // only if its ID is found in the list.
            if (!channel.isGiftAvailableForBean(selected?.second)) {
                val replacement = if (selectedCategory.isCommonCategory) GiftUtils.findCheapestGift(gifts) else GiftUtils.findFirstUsableGift(gifts)
                if (replacement != null) {
                    val repIdx = gifts!!.indexOfFirst { it.id == replacement.id }
                    if (repIdx != -1) {
                        selected = Pair(repIdx, replacement)
                    }
                }
            }

            if (selected != null) {
                val pos = selected.first
                val gift = selected.second
                // The gift is flagged on the bean itself and stored with its index so the next
                // update can restore it.
                gift.isSelected = true
                lastSelected = Pair(pos, gift)

                giftBoxView?.mSelectedGiftItem = gift
                giftBoxView?.let { view ->
                    val itemView = view.getGiftAdapter()?.getViewByPosition(pos, club.dratenia.mgvoice.R.id.gift_box_item_view)
                    listener?.onGiftBoxItemSelected(view, itemView, pos, gift, false, selectedCategory)
                }
            } else {
                lastSelected = null
                giftBoxView?.mSelectedGiftItem = null
            }

            // The list is set on the view last, after the selection state has been updated; a null
            // list throws here.
            giftBoxView?.setAdapter(gifts!!)
        }
    }
}
