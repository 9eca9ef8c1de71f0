/*
 * Asks the server for the room's real online users and hands every user to the room activity found
 * from the panel's view.
 */
package app.gift8

import app.common.withHttpContext
import app.gift.api.getGiftBoxRealUserOnline2
import app.gift.api.HttpErrorHandler
import app.room.contract.RoomController
import club.dratenia.mgvoice.gift.GiftOnlineUser
import club.dratenia.mgvoice.m_room.gift.widget.panel.GiftPanel
import torririx.getActivityFromView

/**
 * 获取礼物面板在线用户任务
 */
class GiftPanelOnlineUsersTask(private val panel: GiftPanel) {

    suspend fun run() {
        val controller = panel.roomManagerContext as? RoomController
        // Uses the room name "unknown" when the panel's context is not a RoomController.
        val roomId = if (controller != null) controller.getRoomName() else "unknown"
        // A null result ends the run, so the activity's members are left as they were.
        val giftOnlineUser = withHttpContext({ getGiftBoxRealUserOnline2(roomId) }, HttpErrorHandler) as GiftOnlineUser?
        if (giftOnlineUser == null) return
        val allUsers = giftOnlineUser.getAllUserOrUid()
        // Without a room activity behind the panel, the fetched users are dropped.
        val activity = panel.getActivityFromView()
        activity?.updateMembers(allUsers)
    }
}
