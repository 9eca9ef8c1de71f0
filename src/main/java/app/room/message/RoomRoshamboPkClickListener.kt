/*
 * Handles taps on a rock-paper-scissors PK message. If the current user started the game, it logs
 * the "cannot PK yourself" string. When the provider's subtitle and remark are both present, it
 * also records a stat event with the result "oneselfLimit". Any other user's tap posts the game on
 * EventBus under "tag_room_roshambo_accept_pk", and the subscriber handles accepting.
 */
package app.room.message

import android.view.View
import app.chat.view.logDebug
import app.common.resource.ResourceHelper
import eventbus.EventBus
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.arouter.provider.usercenter.UserCenterManager
import club.dratenia.mgvoice.core.stat.api.SalamStatManager
import club.dratenia.mgvoice.m_room.model.message.game.roshambo.RoomRoshamboGame

class RoomRoshamboPkClickListener(val game: RoomRoshamboGame,
                                  val messageProvider: RoshamboMessageProvider,
) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        // A self tap is found by comparing the current user id with the game initiator's id.
        if (UserCenterManager.getId() == game.initiatorUser?.id) {
            logDebug(ResourceHelper.getStr(R.string.mini_game_roshambo_can_not_pk_self))
            //状态统计
            val roomId = messageProvider.subtitle
            val hostId = messageProvider.remark
            // If either value is null or blank, no stat event is recorded.
            if (!roomId.isNullOrBlank() && !hostId.isNullOrBlank()) {
                val map = hashMapOf<String, Any>(
                    "torririx_hostId_var" to hostId,
                    "torririx_roomId_var" to roomId
                )
                map["torririx_enterWay_var"] = "messMorraPkBt"
                map["torririx_operateResult_var"] = "oneselfLimit"
                SalamStatManager.getInstance().statEvent("torririx_enterMorraPk", map)
            }
        } else {
            EventBus.instance.post("tag_room_roshambo_accept_pk", game)
        }
    }
}
