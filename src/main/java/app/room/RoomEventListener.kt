/*
 * Routes room action callbacks to the activity: gift, mini game and red packet clicks open their
 * panels or dialogs, and mic actions either seat the user or open or close a mic. Opening a mic
 * calls the server in the activity's lifecycleScope, then posts the returned mic list on the
 * EventBus and shows a success toast. Closing is delegated to closeMicCoroutine. The mic stat at
 * the end runs right after launching, not after the request completes.
 */
package app.room

import android.os.Bundle
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import app.room.action.BaseCallback
import club.dratenia.mgvoice.core.arouter.provider.usercenter.UserCenterManager
import club.dratenia.mgvoice.core.model.RoomFreeGift
import club.dratenia.mgvoice.core.model.ShowGiftPanelFrom
import club.dratenia.mgvoice.m_room.gift.widget.panel.GiftPanel
import club.dratenia.mgvoice.m_room.room.RoomActivity
import club.dratenia.mgvoice.m_room.room.minigame.widget.MiniGamePanel
import club.dratenia.mgvoice.m_room.room.dialog.red_packet.RoomRedPacketDialog
import app.common.withHttpContext
import app.room.api.openMic
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.m_room.model.RoomMicNotifyInfo
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref
import app.room.stat.ManageUserStat
import eventbus.EventBus
import torririx.statMicOperate
import app.toast.ToastFactory

class RoomEventListener(@JvmField val activity: RoomActivity) : BaseCallback() {
    override fun onGiftClick(
        bOpen: Boolean,
        gift: RoomFreeGift?,
    ) {
        val giftPanel = activity.giftPanel
        if (giftPanel != null) {
            giftPanel.openGiftPanel(from = ShowGiftPanelFrom.GIFT)
        }
        if (bOpen && gift != null) {
            val viewRoot = activity.window?.decorView
            // The free gift runnable is posted for the decor view's next animation frame, after
            // the panel has been asked to open. With a null window nothing is posted.
            viewRoot?.postOnAnimation(RoomFreeGiftPostRunnable(activity, viewRoot, gift))
        }
    }

    override fun onMicAction(currMicAction: Int) {
        when (currMicAction) {
            0 -> {
                // Action 0 seats the user through seatUserAtFirstEmpty instead of calling the mic
                // API.
                activity.micContainerHolder?.seatUserAtFirstEmpty(5)
            }

            else -> {
                val roomState = activity.roomState
                // 2 为开麦，其余为关麦
                val isOpen = currMicAction == 2
                // The Ref.ObjectRef boxes are shared with the launched coroutine, and
                // closeMicCoroutine receives the boxes themselves rather than their values.
                val roomId = Ref.ObjectRef<String>()
                // A missing room id becomes an empty string, which is still sent with the request.
                roomId.element = roomState.roomInfo?.id ?: ""
                val userId = Ref.ObjectRef<String>()
                userId.element = UserCenterManager.getId()
                if (isOpen) {
                    activity.lifecycleScope.launch {
                        val response =     // 打开麦位
                            withHttpContext({ openMic(roomId.element, hashMapOf("user_id" to userId.element)) },
                                RoomHttpErrorToastAction(
                                    activity
                                )
                            )

                        // A null response skips the broadcast and the toast, but the stat below
                        // still runs.
                        response?.let { response ->
                            EventBus.instance.post(
                                "tag_mic_info_changed",
                                RoomMicNotifyInfo(roomId.element, response.micBeans)
                            )
                            ToastFactory.makeToast(activity, activity.getString(R.string.use_mic_success), Toast.LENGTH_LONG).show()
                        }
                        // Runs whether or not a response came back, and uses an empty creator id
                        // when room info is missing.
                        ManageUserStat.reportManageAction(roomId.element, roomState.roomInfo?.creator_id ?: "", roomState.userInRoom, userId.element, "openMic")
                    }
                } else {
                    activity.lifecycleScope.launch { closeMicCoroutine(roomId, userId, activity) }
                }
                val eventName = if (isOpen) {
                    "acOpen"
                } else {
                    "acClose"
                }
                // This does not wait for either coroutine, and it is skipped when room info is
                // null.
                roomState.roomInfo?.let { it.statMicOperate(eventName) }
            }
        }
    }

    override fun onMiniGameClick() {
        val panel: MiniGamePanel? = activity.miniGamePanel
        panel?.show()
        // startGame(null) runs even when there is no panel to show.
        activity.startGame(null)
    }

    override fun onRedPacketClick() {
        val roomId = activity.roomId

        val roomRedPacketDialog = RoomRedPacketDialog()
        val bundle = Bundle()
        bundle.putString("room_id", roomId)
        roomRedPacketDialog.arguments = bundle
        roomRedPacketDialog.show(activity, "redPacketDialog")
    }
}
