/*
 * Asks the server through reqGameInteractionOpen to open the interaction of the given type in the
 * activity's room, logging errMsg on failure.
 */
package club.dratenia.mgvoice.m_room.room

import app.common.withHttpResultContext
import app.room.api.reqGameInteractionOpen
import logging.Logger

class SwitchRoomGameRequest(private val type:Int, private val activity: RoomActivity){
    suspend operator fun invoke(){
        val requestBean = withHttpResultContext { reqGameInteractionOpen(type.toString(), activity.roomId) };
        if (requestBean.isSuccessFul().not()){
            Logger.log(requestBean.errMsg)
        }
    }
}
