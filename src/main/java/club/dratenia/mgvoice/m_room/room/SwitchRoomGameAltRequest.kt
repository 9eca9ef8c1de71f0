/*
 * Asks the server through reqGameInteractionClose to close the interaction of the given type in
 * the activity's room, logging errMsg on failure.
 */
package club.dratenia.mgvoice.m_room.room

import app.common.withHttpResultContext
import app.room.api.reqGameInteractionClose
import logging.Logger

class SwitchRoomGameAltRequest(private val type:Int, private val activity: RoomActivity){
    suspend operator fun invoke(){
        val requestBean = withHttpResultContext { reqGameInteractionClose(type.toString(), activity.roomId) };
        if (requestBean.isSuccessFul().not()){
            Logger.log(requestBean.errMsg)
        }
    }
}
