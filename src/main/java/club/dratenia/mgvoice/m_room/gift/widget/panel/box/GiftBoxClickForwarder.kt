/*
 * Forwards every gift box item click to the fragment's boxClickListener unchanged, but first
 * decides whether to send a gift selection stat event. The fragment's lastClickedGift field is the
 * shared state: a click on the same category id and the same gift as last time is skipped for
 * stats. A new gift is only reported while the GiftBox view is shown and its giftBoxViewStatus is
 * "visible".
 */
package club.dratenia.mgvoice.m_room.gift.widget.panel.box

import android.view.View
import club.dratenia.mgvoice.core.arouter.provider.gift.GiftResBean
import club.dratenia.mgvoice.core.stat.api.SalamStatManager
import club.dratenia.mgvoice.gift.configv2.model.GiftCategoryItem
import app.gift.panel2.GiftUtils
import app.room.contract.RoomController
import app.chat.view.isVisible

/**
 * 礼物 box 点击转发器：实现 `GiftBox.OnGiftBoxItemClickListener`，
 * 内部执行统计去重逻辑后，将回调**原样转发**给 [GiftBoxFragment.boxClickListener]。
 */
class GiftBoxClickForwarder(
    val fragment: GiftBoxFragment
) : GiftBox.OnGiftBoxItemClickListener {

    override fun onGiftItemClick(
        giftBox: GiftBox,
        view: View?,
        cId: Int,
        item: GiftResBean,
        auto: Boolean,
        category: GiftCategoryItem
    ) {
        val lastGift = fragment.lastClickedGift
        // The stat path runs only when there is no earlier click, the category id differs, or
        // GiftUtils.isSameGift says the gift differs.
        if (lastGift == null
            || lastGift.first != cId
            || !GiftUtils.isSameGift(lastGift.second, item)
        ) {
            val giftBoxView = fragment.giftBox
            // Both checks must pass, so a box in a collapsed panel can be laid out yet still
            // report nothing.
            if (giftBoxView != null && giftBoxView.isVisible() && giftBoxView.giftBoxViewStatus == "visible") {
                // Both room values fall back to "unknown" when the fragment's activity is not a
                // RoomController.
                val sourceSceneName = (fragment.getRoomManagerContext() as? RoomController)?.getRoomName() ?: "unknown"
                val targetId = (fragment.getRoomManagerContext() as? RoomController)?.getRoomId() ?: "unknown"
                val giftId = item.id.toString()
                val isAuto = if (auto) "N" else "Y"
                val giftTabName = category.categoryName
                val requestMap = hashMapOf(
                    "torririx_roomId_var" to sourceSceneName,
                    "torririx_hostId_var" to targetId,
                    "torririx_isAuto_var" to isAuto,
                    "torririx_giftId_var" to giftId,
                    "torririx_pannelName_var" to giftTabName
                )
                SalamStatManager.getInstance().statEvent("torririx_selectGiftOperate", requestMap)
            }
            // The pair is recorded even when the event was not sent, so clicking the same gift
            // again after the box becomes visible still sends nothing.
            fragment.lastClickedGift = Pair(cId, item)
        }
        // This forwarding happens on every click, duplicate or not.
        fragment.boxClickListener?.onGiftItemClick(giftBox, view, cId, item, auto, category)
    }
}
