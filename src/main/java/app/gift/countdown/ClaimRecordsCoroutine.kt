/*
 * Loads the free-gift claim records and switches the dialog between the record list and an empty
 * view.
 */
package app.gift.countdown

import app.chat.view.setGone
import app.chat.view.showView
import app.common.withHttpResultContext
import app.room.api.getRoomFreeGiftClaimRecordsCoroutine
import club.dratenia.mgvoice.m_room.gift.widget.free.RoomFreeGiftClaimRecordAdapter
import club.dratenia.mgvoice.m_room.gift.widget.free.RoomFreeGiftClaimRecordDialog

/** 加载并填充领取记录 */
suspend fun RoomFreeGiftClaimRecordDialog.claimRecordsCoroutine() {
    val result = withHttpResultContext { getRoomFreeGiftClaimRecordsCoroutine() }
    // A failed request or null records yields an empty list, so a failed load shows the empty
    // state.
    val list = result.data?.records.orEmpty()
    // Returns before the adapter or the views are touched when the binding is null.
    val binding = binding ?: return
    (adapter as RoomFreeGiftClaimRecordAdapter).setNewData(list.toMutableList())
    if (list.isEmpty()) {
        binding.groupRecords.setGone()
        binding.emptyView.showView()
        binding.emptyView.empty()
    } else {
        binding.groupRecords.showView()
        binding.emptyView.setGone()
        binding.emptyView.hide()
    }
}
