package club.dratenia.mgvoice.m_room.room

import common.withHttpResultContext
import app.room.api.GameInteractionOpenRequest
import util.Logger

class SwitchRoomGameRequest(private val type:Int, private val activity: RoomActivity){
    suspend operator fun invoke(){
        // Sends type as a string with the current room id; failure is only logged, never thrown.
        val requestBean = GameInteractionOpenRequest(type.toString(), activity.roomId).withHttpResultContext();
        if (requestBean.isSuccessFul().not()){
            Logger.log(requestBean.errMsg)
        }
    }
}
