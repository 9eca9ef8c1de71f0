/*
 * Restyles the bottom mic button when a mic-state event arrives, but only for events about the
 * signed-in user. The event's mode is stored on the view, and that stored mode then picks both the
 * background and the icon.
 */
package club.dratenia.mgvoice.m_room.room.widget

import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.arouter.provider.usercenter.UserCenterManager

import app.common.resource.ResourceHelper

import eventbus.EventListener

class BottomMicStateHandler(private val bottomView: RoomBottomView) : EventListener<Any>() {
    override fun onEvent(data: Any) {
        // The payload must be a RoomBottomView.UidPair; the unchecked cast throws
        // ClassCastException for any other type.
        val micStateData = data as RoomBottomView.UidPair
        if (micStateData.uid == UserCenterManager.getId()) {

            bottomView.visibilityMode = micStateData.mode

            // Modes 1 and 2 show the icon without the round backdrop. For example, mode 0 keeps
            // the backdrop and shows the mic-up icon.
            if (bottomView.visibilityMode == 1 || bottomView.visibilityMode == 2) {
                /**移除背景**/
                bottomView.binding?.bottomMicOperateView?.setBackgroundResource(0)
            } else {
                /**添加背景**/
                bottomView.binding?.bottomMicOperateView?.setBackgroundResource(R.drawable.bg_round_1affffff)
            }

            bottomView.binding?.bottomMicOperateView?.setImageDrawable(
                ResourceHelper.getDrawable(
                    when (bottomView.visibilityMode) {
                        2 -> R.drawable.ic_mic_open
                        1 -> R.drawable.ic_mic_close
                        else -> R.drawable.ic_mic_up
                    }
                )
            )
        }
    }
}
