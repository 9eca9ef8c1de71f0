package app.redpacket

import android.view.View
import app.room.api.RedPacketListFetch
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.m_room.room.dialog.red_packet.RoomRedPacketListDialog
import app.common.withHttpResultContext
import logging.Logger
import app.image.EventBus as UiThreadPoster
import app.util3.FormatToastRunnable

suspend fun RoomRedPacketListDialog.reqRedPacketList() {
    val httpResult = withHttpResultContext { RedPacketListFetch(mRoomId) }
    if (httpResult.isSuccessFulAndDataNotNull()) {
        val data = httpResult.data
        // A null bag list is treated like an empty one, so the dialog closes instead of showing an
        // empty pager.
        mLuckyBags = data?.luckyBags ?: emptyList()
        if (mLuckyBags.isNotEmpty()) {
            var targetIndex = 0
            // -1 means no bag was preselected, so the pager opens on the first bag. If the
            // preselected id is not in the list, the index stays -1.
            if (mBagId != -1) {
                targetIndex = -1
                for ((index, bag) in mLuckyBags.withIndex()) {
                    if (bag.bagId == mBagId) {
                        targetIndex = index
                        break
                    }
                }
            }
            // Clear the preselection so a later reload of the list doesn't jump back to that bag.
            mBagId = -1
            mCurrentIndex = targetIndex
            val vpAdapter = mDataSource
            // The adapter, page callback and start page are set only on the first load. Later
            // loads keep the current page and only refresh the data.
            if (vpAdapter == null) {
                mDataSource = RedPacketPagerAdapter(this@reqRedPacketList, activity!!).apply {
                    mBinding?.vpRedPacket?.adapter = this
                }
                mBinding?.vpRedPacket?.registerOnPageChangeCallback(RedPacketPageChangeListener(this@reqRedPacketList))
                mBinding?.vpRedPacket?.currentItem = mCurrentIndex
            } else {
                vpAdapter.notifyDataSetChanged()
            }
            // Arrows are shown only for two or more bags, and nothing here hides them again.
            if (mLuckyBags.size > 1) {
                mBinding?.ivLeftArrow?.visibility = View.VISIBLE
                mBinding?.ivRightArrow?.visibility = View.VISIBLE
            }
        } else {
            Logger.logE(mResources?.getString(R.string.no_red_packet))
            // The dismiss helper runs before the dialog closes, on both the empty-list and failure
            // paths.
            mDismissHelper?.invoke()
            dismissAllowingStateLoss()
        }
    } else {
        UiThreadPoster.post(FormatToastRunnable(httpResult.errMsg))
        dismissAllowingStateLoss()
    }
}
