/*
 * Click listener with two actions chosen by actionType. Action 0 sends the room info dialog's room
 * to the feedback page as a report. Any other value reads the lucky wheel config view's
 * selections, builds a LuckyWheelCreator, notifies the game-create listener and stores the creator
 * as the coin or bean one.
 */
package app.room.info

import android.view.View
import app.about.handlers.RouteHelper
import club.dratenia.mgvoice.m_room.room.minigame.model.LuckyWheelCreator
import club.dratenia.mgvoice.m_room.room.minigame.widget.LuckWheelConfigView
import club.dratenia.mgvoice.m_room.room.room_info_dialog.RoomInfoDialog

class RoomActionClickListener(
    val owner: Any,
    val actionType: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (actionType) {
            0 -> {
                val dialog = owner as RoomInfoDialog
                // If the dialog has no room bean, the click does nothing.
                val roomBean = dialog.getRoomBean() ?: return
                // The feedback route gets the room id, the type "room", reportFrom 3 and pageType
                // 1.
                RouteHelper.buildPostcard("/me/feedback")
                    .withString("reportRoomId", roomBean.id)
                    .withString("typo", "room")
                    .withInt("reportFrom", 3)
                    .withInt("pageType", 1)
                    .navigation()
            }

            else -> {
                val wheelView = owner as LuckWheelConfigView
                // Without a room id no wheel can be created, so the click does nothing.
                val entranceId = wheelView.roomId ?: return
                // Heart mode sends model type 1 and reads the heart properties; anything else
                // sends 2 and reads the normal properties.
                val modelType = if (wheelView.heartMode) 1 else 2
                // The chosen player count and fee are the selected entries of the mode's lists.
                val config = wheelView.currentConfig
                val properties = if (wheelView.heartMode) config?.heartProperties else config?.normalProperties
                // A list too short for the index gives 0. For example, index 3 in a three-entry
                // list sends a lucky number of 0.
                val luckyNumber = properties?.playerCountList?.getOrNull(wheelView.playerCountIndex) ?: 0
                // The prize goes to the creator as text, so a missing list sends "0".
                val totalPrize = "${properties?.feeList?.getOrNull(wheelView.feeIndex) ?: 0}"
                // The owner joins only when the join view exists and is checked; otherwise this is
                // 0.
                val attendLuckyNumber = if (wheelView.ownerJoinView?.isChecked == true) 1 else 0

                val creator = LuckyWheelCreator(
                    entranceId,
                    modelType,
                    luckyNumber,
                    totalPrize,
                    attendLuckyNumber
                )

                // The listener hears about the creator before it is stored. A null listener is
                // skipped.
                wheelView.gameCreateListener?.onGameCreateStart(creator)

                // Any mode other than "coin" is treated as bean, and the creator's preview model
                // is set to match.
                if (wheelView.curGameMode == "coin") {
                    wheelView.coinCreator = creator
                    creator.previewGameModel = "coin"
                } else {
                    wheelView.beanCreator = creator
                    creator.previewGameModel = "bean"
                }
            }
        }
    }
}
