/*
 * Restores or picks a selected gift each time a category's gift list arrives. The previous
 * selection, a pair of position and gift stored per category on the activity, is matched by ID in
 * the new list, or else mapped to a nearby position. If the room channel says the result is
 * unavailable, a replacement is chosen. The final pick is pushed to the fragment, gift box, click
 * listener and activity, or all of them are cleared, and the adapter gets the new list last.
 */
package app.gift.panel

import torririx.getActivityFromFragment
import app.gift2.resolveChannel
import app.gift.panel2.GiftUtils
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.arouter.provider.gift.GiftResBean
import club.dratenia.mgvoice.core.stat.api.SalamStatManager
import club.dratenia.mgvoice.gift.configv2.model.GiftCategoryItem
import club.dratenia.mgvoice.m_room.gift.widget.panel.box.GiftBoxFragment
import compat.TextFormatter

/**
 * 礼物选择更新器
 *
 * 功能：
 * 1. 处理礼物列表更新后礼物选择状态的更新
 * 2. 管理当前选择礼物的信息
 *
 * 工作流程：
 * 1. 从Activity中获取该分类之前选中的礼物
 * 2. 在新列表中找回之前的选中项，找不到时按原位置就近选取
 * 3. 选中项不可用时，根据分类类型（普通/其他）重新选取礼物
 * 4. 触发礼物选择更新，列表为空时上报统计事件
 * 5. 更新礼物适配器
 */
internal class GiftSelectionUpdater(
    private val fragment: GiftBoxFragment,
    private val category: GiftCategoryItem
) : (List<GiftResBean>) -> Unit {

    override fun invoke(p1: List<GiftResBean>) {
        val list = p1
        val state = fragment.let { act ->
            (act.getActivityFromFragment())?.getGiftMap(category.categoryId)
        }
        var selected = state?.let { pair ->
            if (list.isNotEmpty()) {
                val prevId = pair.second.id
                val idx = list.indexOfFirst { it.id == prevId.toLong() }
                if (idx != -1) Pair(idx, list[idx])
                else {
                    // Example: previous position 5 with 3 gifts gives 4, which is clamped to index
                    // 2; previous 3 with 5 gifts selects index 2; previous 0 or 1 selects index 0.
                    val prevIndex = pair.first - 1
                    when {
                        prevIndex >= list.size -> Pair(list.size - 1, list[list.size - 1])
                        prevIndex <= 0 && list.isNotEmpty() -> Pair(0, list[0])
                        list.isNotEmpty() -> Pair(prevIndex, list[prevIndex])
                        else -> null
                    }
                }
            } else null
        }

        // Common categories fall back to the cheapest gift, others to the first usable one; a pick
        // not found in the list leaves the earlier selection unchanged.
        if (!resolveChannel("room").isGiftAvailableForBean(selected?.second)) {
            val pick = if (fragment.let { act ->
                    act.getSelectedCategory().isCommonCategory }) {
                GiftUtils.findCheapestGift(list)
            } else {
                GiftUtils.findFirstUsableGift(list)
            }
            if (pick != null) {
                val idx = list.indexOfFirst { it.id == pick.id.toLong() }
                if (idx != -1) selected = Pair(idx, pick)
            }
        }

        val pair = selected
        if (pair != null) {
            pair.second.isSelected = true
            fragment.lastClickedGift = pair
            fragment.giftBox?.mSelectedGiftItem = pair.second
            fragment.giftBox?.let { box ->
                val vw =
                    box.giftAdapter?.getViewByPosition(pair.first, R.id.gift_box_item_view)
                fragment.boxClickListener?.onGiftItemClick(
                    box,
                    vw,
                    pair.first,
                    pair.second,
                    false,
                    fragment.getSelectedCategory()
                )
            }
            (fragment.getActivityFromFragment())?.onGiftReceived(pair.first, category.categoryId, pair.second)
        } else {
            // No selection survives, so both the fragment's and the gift box's remembered gifts
            // are cleared.
            fragment.lastClickedGift = null
            fragment.giftBox?.mSelectedGiftItem = null
            (fragment.getActivityFromFragment())?.setSeatIndex(category.categoryId)
        }

        // An empty list is reported as a stat event, except for category IDs -2 and -99999.
        if (list.isEmpty() && fragment.getCategoryId2() != -2 && fragment.getCategoryId2() != -99999) {
            val eventName =
                TextFormatter.format(fragment.getCategoryId2(), "updateGiftDiff:GiftCategoryID", "下的礼物数量为0")
            val prop = hashMapOf<String, Any>(Pair("event_name", eventName))
            SalamStatManager.getInstance().statEvent("torririx_QuadeLioBug", prop)
        }
        fragment.giftBox?.setAdapter(list)
    }
}
