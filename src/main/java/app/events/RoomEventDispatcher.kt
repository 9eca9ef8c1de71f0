/*
 * Sits between the room observers and a delegate poster: every event goes on to the delegate, but
 * two tags first trigger side effects here. All three lateinit properties must be set before the
 * first post, or accessing them throws.
 */
package app.events

import androidx.lifecycle.LifecycleOwner
import app.room.contract.RoomController
import club.dratenia.mgvoice.core.arouter.provider.usercenter.User
import club.dratenia.mgvoice.core.stat.api.SalamStatManager
import club.dratenia.mgvoice.m_room.model.UserInRoomInfo

class RoomEventDispatcher : EventPoster {
    lateinit var owner: LifecycleOwner
    lateinit var roomManager: RoomController
    lateinit var delegate: EventPoster

    override fun postEvent(event: String?, data: Any?) {
        when (event) {
            "TAG_JOIN_ROOM_CHANGED" -> {
                val result = data as? Boolean
                if (result != null) {
                    val rm = roomManager
                    // A true flag gives a user with an empty role the "member" role, and false
                    // clears any non-empty role; a null user or non-Boolean data changes nothing.
                    if (result && rm.getUserInRoom()?.role == "") {
                        rm.getUserInRoom()?.role = "member"
                    }
                    if (!result && rm.getUserInRoom()?.role != "") {
                        rm.getUserInRoom()?.role = ""
                    }
                }
            }
            "tag_room_at_user" -> {
                val list = data as? User
                if (list != null) {
                    SalamStatManager.getInstance().statEvent("torririx_inputAt", hashMapOf<String, Any>("torririx_operateType_var" to "userMess"))
                }
            }
        }
        delegate.postEvent(event, data)
    }
}
