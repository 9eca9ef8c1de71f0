/*
 * Opens the accepter panel for a rock-paper-scissors round picked from a room message, once the
 * server confirms the round's status. A loading indicator wraps the status request. On success the
 * accepter panel is bound to the game and shown; on failure the outcome is classified instead.
 * Every branch reports the same "torririx_enterMorraPk" event and differs only in its
 * operate-result value, and each report is sent only when both room id and host id are non-blank.
 */
package app.room.action

import app.chat.view.logDebug
import app.common.withHttpResultContext
import app.room.api.getGameRoshamboStatus
import club.dratenia.mgvoice.core.stat.api.SalamStatManager
import club.dratenia.mgvoice.m_room.model.message.game.roshambo.RoomRoshamboGame
import club.dratenia.mgvoice.m_room.room.RoomActivity

/**
 * 接取游戏
 */
suspend fun roshamboPkJob(activity: RoomActivity, roshemboGame: RoomRoshamboGame, roshamboController: RoshamboController) {
    // hostState is read once here, so all three stat branches take the host id from the same room
    // info.
    val roomState = activity.hostState
    activity.showLoading()
    val response = withHttpResultContext { getGameRoshamboStatus(activity.roomId, roshemboGame.roundId) }
    // The loading indicator is dismissed before the response is checked, so it closes on both
    // success and failure.
    activity.dismissLoading()
    if (response.isSuccessFulAndDataNotNull()) {
        roshamboController.accepterView?.apply {
            bindGame(roshemboGame)
            roomId = roshamboController.presenterKey
            show()
        }
        val roomId = activity.roomId
        // The host id reported is roomInfo's id; when roomInfo is null the id is null and no event
        // is sent.
        val hostId = roomState.roomInfo?.id
        if (!roomId.isNullOrBlank() && !hostId.isNullOrBlank()) {
            SalamStatManager.getInstance().statEvent("torririx_enterMorraPk", hashMapOf<String,String>(
                Pair("torririx_hostId_var", hostId),
                Pair("torririx_roomId_var", roomId),
                Pair("torririx_enterWay_var", "messMorraPkBt"),
                Pair("torririx_operateResult_var", "success")
            ))
        }
    } else {
        response.errMsg?.let { logDebug(it) }
        // A failed request is labelled "failureGame" when the message reports itself expired and
        // "gameEnd" otherwise, for example a round that has already finished but is not expired.
        if (roshemboGame.isExpiredMsg()) {
            val roomId = activity.roomId
            val hostId = roomState.roomInfo?.id
            if (!roomId.isNullOrBlank() && !hostId.isNullOrBlank()) {
                SalamStatManager.getInstance().statEvent("torririx_enterMorraPk", hashMapOf<String,String>(
                    Pair("torririx_hostId_var", hostId),
                    Pair("torririx_roomId_var", roomId),
                    Pair("torririx_enterWay_var", "messMorraPkBt"),
                    Pair("torririx_operateResult_var", "failureGame")
                ))
            }
        } else {
            val roomId = activity.roomId
            val hostId = roomState.roomInfo?.id
            if (!roomId.isNullOrBlank() && !hostId.isNullOrBlank()) {
                SalamStatManager.getInstance().statEvent("torririx_enterMorraPk", hashMapOf<String,String>(
                    Pair("torririx_hostId_var", hostId),
                    Pair("torririx_roomId_var", roomId),
                    Pair("torririx_enterWay_var", "messMorraPkBt"),
                    Pair("torririx_operateResult_var", "gameEnd")
                ))
            }
        }
    }

}
