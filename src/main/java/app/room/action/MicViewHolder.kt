/*
 * Drives the mic seat grid held in micContainer. setRoomAndUser hands the room and the current
 * user's membership to the container and keeps RoomStatReporter's role in step with it.
 * handleMicMessage routes game and dynamic-expression room messages to the seat they name, and
 * seatUserAtFirstEmpty picks a seat for the user. For both message kinds, the seat is found by mic
 * number, and the payload is queued on that seat's expression bean only if the seat's occupant is
 * the message's sender. Only that row of micAdapter is then refreshed, with a payload. All
 * container work is skipped while micContainer is null.
 */
package app.room.action

import android.view.View
import app.chat.view.logDebug
import app.room.stat.RoomStatReporter
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.model.FullRoomBean
import club.dratenia.mgvoice.m_room.model.UserInRoomInfo
import club.dratenia.mgvoice.m_room.model.message.BaseRoomMessage
import club.dratenia.mgvoice.m_room.model.message.RoomDynamicExpressionMessage
import club.dratenia.mgvoice.m_room.model.message.game.RoomGameMessage
import club.dratenia.mgvoice.m_room.room.mic.mic_container.CpMicWaveGroupView
import club.dratenia.mgvoice.m_room.room.mic.mic_container.MicContainerView

class MicViewHolder(itemView : View) : BaseViewPresenter(itemView){

    fun setRoomAndUser(roomInfo: FullRoomBean, userInRoomInfo: UserInRoomInfo) {
        micContainer?.apply {
            this.roomInfo = roomInfo
            this.userInRoomInfo = userInRoomInfo
        }
        // The role is written only when it differs, so an unchanged role leaves the reporter's
        // property alone.
        if (RoomStatReporter.roomRole != userInRoomInfo.role)
            RoomStatReporter.roomRole = userInRoomInfo.role
    }

    override fun onBind() {
    }

    override fun onRoomUpdated(bean: FullRoomBean) {
    }

    /**
     * This field is assigned from outside, and every method here reads it behind a null check.
     */
    var micContainer : MicContainerView? = null
    var cpWaveGroup: CpMicWaveGroupView? = null

    fun handleMicMessage(message : BaseRoomMessage) {
        when (message) {
            is RoomGameMessage -> {
                micContainer?.let {contailer ->
                    message.game?.run {
                        // A seat whose mike_num equals the game's mikeNum must exist, because
                        // first throws NoSuchElementException when nothing matches.
                        val micItem =
                            contailer.micItems.first {
                                it.roomMicBean.mike_num == mikeNum
                            }
                        // The game is queued only if the seat's current occupant sent it, so a
                        // seat that has changed hands does not show another user's game.
                        if (micItem.roomMicBean.user?.id == fromUser?.id) {
                            micItem.expressionBean?.offer(this)

                            val micIndex =
                                contailer.micItems.indexOf(micItem)
                            // Only the matched row is refreshed, and the payload lets the adapter
                            // rebind it partially instead of fully.
                            contailer.micAdapter?.notifyItemChanged(
                                micIndex,
                                34
                            )
                        }
                    }
                }
            }

            is RoomDynamicExpressionMessage -> {
                // A message with null content is ignored. Otherwise the seat lookup, its
                // precondition and the sender check work as in the game branch.
                val expressionMessageContent = message.content

                expressionMessageContent?.let {
                    micContainer?.let {contailer ->
                        val micItem =
                            contailer.micItems.first { it.roomMicBean.mike_num == expressionMessageContent.micNumber }

                        if (micItem.roomMicBean.user?.id == expressionMessageContent.fromUser?.id) {
                            // Only the expression resource data is queued. When that data is null,
                            // nothing is queued, but the row is still refreshed.
                            expressionMessageContent.mExpressionResData?.let { micItem.expressionBean?.offer(it) }

                            val micIndex =
                                contailer.micItems.indexOf(micItem)
                            contailer.micAdapter
                                ?.notifyItemChanged(micIndex, 34)
                        }
                    }
                }
            }
        }
    }



    /**
     * Picks the lowest-index seat that is both unoccupied and unlocked, and passes its index
     * together with seatType to the container's onMicClicked. For example, seats [taken, locked,
     * empty] give index 2. When no seat qualifies, only the seat-full string is logged.
     */
    fun seatUserAtFirstEmpty(seatType: Int) {
        if (micContainer == null) return
        for (micItem in micContainer!!.micItems) {
            val user = micItem.roomMicBean.user
        }
        //找第一个空位
        val firstEmptyMicIndex = micContainer!!.micItems
            .indexOfFirst { it.roomMicBean.user == null && !it.roomMicBean.is_locked }
        if (firstEmptyMicIndex != -1) {
            micContainer!!.onMicClicked(
                firstEmptyMicIndex,
                seatType
            )
        } else {
            logDebug(micContainer!!.getResources().getString(R.string.user_greeting_mic_seat_full))
        }
    }
}
