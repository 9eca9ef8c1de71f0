/*
 * Shows the countdown free-gift claim dialog and runs the claim request. The dialog gets the gift
 * as an argument and a ClaimFreeGiftAction built from the activity, the gift and onClaimed. A
 * successful claim refreshes the room gift list and opens a result dialog whose presenter wraps
 * onClaimed. A failed claim is only logged.
 */
package app.gift.countdown

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import app.common.withHttpResultContext
import app.gift2.resolveChannel
import logging.Logger
import app.room.api.claimRoomFreeGift
import club.dratenia.mgvoice.core.model.RoomFreeGift
import club.dratenia.mgvoice.m_room.gift.widget.free.RoomFreeGiftClaimDialog
import club.dratenia.mgvoice.m_room.gift.widget.free.RoomFreeGiftResultDialog
import kotlinx.coroutines.launch

/**
 * 房间倒计时免费礼物领取弹窗（调用方：显示 dialog + 领取后打开结果弹窗）
 */
object RoomFreeGiftClaimDialogHelper {

    /**
     * 显示倒计时免费礼物领取弹窗。
     */
    @JvmStatic
    fun show(
        activity: FragmentActivity,
        roomFreeGift: RoomFreeGift,
        onClaimed: () -> Unit
    ) {
        val dialog = RoomFreeGiftClaimDialog().apply {
            arguments = Bundle().apply {
                putParcelable("free_gift", roomFreeGift)
            }
            claimCallback = ClaimFreeGiftAction(
                activity,
                roomFreeGift,
                onClaimed
            )
        }
        dialog.show(activity.supportFragmentManager, "freeGiftDialog")
    }

    /**
     * Runs the claim request in the activity's lifecycle scope.
     */
    @JvmStatic
    fun launchClaim(activity: FragmentActivity, roomId: String, claimable: Long, freeGift: RoomFreeGift, onClaimed: () -> Unit) {
        // Running in lifecycleScope means the request is cancelled once the activity is destroyed,
        // and no result dialog is shown.
        activity.lifecycleScope.launch {
            // The activity's supportFragmentManager is the one that hosts the result dialog.
            claimRequestCoroutine(roomId, claimable, freeGift, activity.supportFragmentManager, onClaimed)
        }
    }

    /**
     * 领取免费礼物，成功后显示结果弹窗，失败时提示错误信息
     */
    suspend fun claimRequestCoroutine(
        roomId: String,
        claimable: Long,
        freeGift: RoomFreeGift,
        fragmentManager: FragmentManager,
        onClaimed: () -> Unit
    ) {
        val result = withHttpResultContext { claimRoomFreeGift(roomId, claimable) }
        if (result.isSuccessFul()) {
            // Refreshes the gifts of the room channel before the result dialog is created.
            resolveChannel("room").fetchGifts(false)
            val gift = freeGift.giftInfo
            RoomFreeGiftResultDialog().apply {
                arguments = Bundle().apply {
                    // The result dialog receives the claimed amount and the gift info under these
                    // argument keys.
                    putLong("claimable", claimable)
                    putParcelable("gift_info", gift)
                }
                presenter = CallbackWrapper(onClaimed)
            }.show(fragmentManager, "freeGiftResultDialog")
        } else {
            // errMsg is passed to the logger as is, even when it is null or blank.
            Logger.log(result.errMsg)
        }
    }
}
