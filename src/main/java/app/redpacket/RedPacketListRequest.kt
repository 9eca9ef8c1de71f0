/*
 * Loads the room's red packet list and fills the dialog's pager. On success it stores luckyBags
 * and picks the page whose bagId matches a pending one. It then creates the pager adapter on the
 * first load or refreshes it on later loads. An empty list or a failed request dismisses the
 * dialog.
 */
package app.redpacket

import android.view.View
import app.room.api.RedPacketListFetch
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.m_room.model.RspRedPacketList
import club.dratenia.mgvoice.m_room.room.dialog.red_packet.RoomRedPacketListDialog
import app.common.withHttpResultContext
import logging.Logger
import app.image.EventBus as UiThreadPoster
import app.util3.FormatToastRunnable

suspend fun RoomRedPacketListDialog.reqRedPacketList() {
    val httpResult = withHttpResultContext { RedPacketListFetch(roomId) }
    if (httpResult.isSuccessFulAndDataNotNull()) {
        val data = httpResult.data as RspRedPacketList?
        luckyBags = data?.luckyBags ?: emptyList()
        if (luckyBags.isNotEmpty()) {
            // Page 0 is used unless a bagId is pending; e.g. ids [5, 8, 9] with bagId 8 give index
            // 1, and a missing id leaves -1.
            var targetIndex = 0
            if (bagId != -1) {
                targetIndex = -1
                for ((index, bag) in luckyBags.withIndex()) {
                    if (bag.bagId == bagId) {
                        targetIndex = index
                        break
                    }
                }
            }
            // Cleared so a later reload does not jump back to the same bag.
            bagId = -1
            currentIndex = targetIndex
            val vpAdapter = dataSource
            // The first load registers the page callback once; later loads only notify the
            // existing adapter.
            if (vpAdapter == null) {
                dataSource = RedPacketPagerAdapter(this@reqRedPacketList, activity!!).apply {
                    binding?.vpRedPacket?.adapter = this
                }
                binding?.vpRedPacket?.registerOnPageChangeCallback(RedPacketPageChangeListener(this@reqRedPacketList))
                binding?.vpRedPacket?.currentItem = currentIndex
            } else {
                vpAdapter.notifyDataSetChanged()
            }
            // Arrows are only shown here, never hidden, so a single-bag list keeps their earlier
            // visibility.
            if (luckyBags.size > 1) {
                binding?.ivLeftArrow?.visibility = View.VISIBLE
                binding?.ivRightArrow?.visibility = View.VISIBLE
            }
        } else {
            // Empty list: log, run helper if one is set, then close.
            Logger.logE(res?.getString(R.string.no_red_packet))
            helper?.invoke()
            dismissAllowingStateLoss()
        }
    } else {
        UiThreadPoster.post(FormatToastRunnable(httpResult.errMsg))
        dismissAllowingStateLoss()
    }
}
