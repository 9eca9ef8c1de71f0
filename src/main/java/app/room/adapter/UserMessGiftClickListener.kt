/*
 * On a gift click, posts a ShowGiftPanelUserWapper with the user and the USER_MESS origin on the
 * event bus, closes the dialog, and records a room click with the room id and the creator id.
 */
package app.room.adapter

import android.view.View
import club.dratenia.mgvoice.core.arouter.provider.usercenter.User
import club.dratenia.mgvoice.core.model.ShowGiftPanelFrom
import club.dratenia.mgvoice.core.model.ShowGiftPanelUserWapper
import club.dratenia.mgvoice.m_room.room.user_info_dialog.UserInfoDialog
import eventbus.EventBus
import app.room.stat.RoomStatReporter

/**
 * 用户信息对话框送礼点击监听器。
 *
 * Data：被匿名类捕获的字段或初始参数。
 * - user：User，用户信息实体。
 * - dialog：UserInfoDialog，对话框实例。
 *
 * Behavior：
 * - 通知打开该用户的礼物面板，关闭对话框并上报点击。
 */
internal class UserMessGiftClickListener(
    val user: User,
    val dialog: UserInfoDialog
) : View.OnClickListener {

    override fun onClick(v: View) {
        // This listener does not open the panel; whoever subscribes to this tag receives the
        // wrapper and acts on it.
        EventBus.instance.post("tag_room_edit_success", ShowGiftPanelUserWapper(user, ShowGiftPanelFrom.USER_MESS))
        dialog.dismiss()
        // mRoomInfo is read after dismiss, so it must still be set on the dialog at that point.
        RoomStatReporter.reportClickInRoom("userMessGift", dialog.mRoomInfo.id, dialog.mRoomInfo.creator_id)
    }

}
