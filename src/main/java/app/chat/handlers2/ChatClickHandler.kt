/*
 * Routes one click listener to two different actions, chosen by the integer type given at
 * construction, with target cast to the matching class. Type 0 treats target as the chat detail
 * activity and opens either the own-profile editor or a user bubble popup. Any other type treats
 * target as a mini-room dialog, reports its room as closed and dismisses it.
 */
package app.chat.handlers2

import android.view.View
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.arouter.provider.usercenter.UserCenterManager
import club.dratenia.mgvoice.m_message.ui.message.ChatDetailActivity
import club.dratenia.mgvoice.m_room.room.minimize.MiniRoomDialog
import app.chat.helper.UserHomeBubblePopup
import app.common.resource.ResourceHelper
import app.about.handlers.RouteNavigator
import app.image.EventBus as UiHandler

class ChatClickHandler : View.OnClickListener {

    private val target: Any?
    private val type: Int

    constructor(target: Any?, type: Int) {
        this.target = target
        this.type = type
    }

    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                val activity = target as ChatDetailActivity
                if (UserCenterManager.isMe(activity.sourceKey)) {
                    RouteNavigator.navigate("/me/info_edit")
                } else if (v != null) {
                    val popup = UserHomeBubblePopup(activity, activity.userHomeInfo, v, -ResourceHelper.getDimensionPixelOffset2(R.dimen.qb_px_4))
                    popup.actionListener = ChatDetailMenuActions(activity)
                    // The popup is shown 20 ms later through the posted runnable rather than at
                    // once.
                    UiHandler.postDelayed(Runnable { popup.show() }, 20L)
                }
            }
            else -> {
                val dialog = target as MiniRoomDialog
                dialog.roomBean?.let { dialog.listener?.onRoomClosed(it) }
                dialog.dismiss()
            }
        }
    }
}
