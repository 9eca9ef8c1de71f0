/*
 * Handles taps on the PK button of a challenge that can't be joined. It picks one reason, logs its
 * message through logDebug and reports torririx_enterMorraPk with that reason as the operate
 * result. The checks run in order, so a user's own challenge counts as oneselfLimit even when the
 * message has also expired. Any other case is reported as gameEnd.
 */
package app.room.message

import android.view.View
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.arouter.provider.usercenter.UserCenterManager
import club.dratenia.mgvoice.core.stat.api.SalamStatManager
import club.dratenia.mgvoice.m_room.model.message.game.roshambo.RoomRoshamboGame
import club.dratenia.mgvoice.m_room.model.message.game.roshambo.RoomRoshamboGameMessage
import app.chat.view.logDebug
import app.common.resource.ResourceHelper

/**
 * 不能迎战点击监听
 */
class RoshamboPkDisabledClickListener constructor(
    private val roshamboGame: RoomRoshamboGame,
    private val provider: RoshamboMessageProvider,
    private val message: RoomRoshamboGameMessage
) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (UserCenterManager.getId() == roshamboGame.initiatorUser?.id) {
            logDebug(ResourceHelper.getString(R.string.mini_game_roshambo_can_not_pk_self))
            stateSalamEnterMorraPk("oneselfLimit")
        } else if (message.isExpiredMsg()) {
            logDebug(ResourceHelper.getString(R.string.mini_game_roshambo_join_pk_failed_expired))
            stateSalamEnterMorraPk("failureGame")
        } else {
            logDebug(ResourceHelper.getString(R.string.mini_game_roshambo_join_pk_failed_done))
            stateSalamEnterMorraPk("gameEnd")
        }
    }

    /**
     * The room id is read from the provider's subtitle and the host id from its remark; if either
     * is null or blank, nothing is reported.
     */
    private fun stateSalamEnterMorraPk(state: String) {
        with(provider) {
            val roomId = subtitle
            val userId = remark
            if (roomId.isNullOrBlank() || userId.isNullOrBlank()) {
                return
            }
            val data = hashMapOf(
                "torririx_hostId_var" to userId, "torririx_roomId_var" to roomId
            )
            data["torririx_enterWay_var"] = "messMorraPkBt"
            data["torririx_operateResult_var"] = (state)
            SalamStatManager.getInstance().statEvent("torririx_enterMorraPk", data)
        }
    }

}
