/*
 * Sends a manage-user analytics event naming the room, the host, the acting user's identity, the
 * target user and the operation type. reportManageAction first maps a room role to that identity.
 */
package app.room.stat

import club.dratenia.mgvoice.core.stat.api.SalamStatManager
import club.dratenia.mgvoice.m_room.model.UserInRoomInfo

object ManageUserStat {
    fun reportManageAction(roomId: String, hostId: String, roomRole: UserInRoomInfo?, userId: String, type: String) {
        var identity_var =""
        // A null info, a null role, or any role other than owner, admin or member leaves the
        // identity empty, unlike putCommonParams in RoomStatReporter, which falls back to visitor.
        roomRole?.role?.let {
            identity_var = when (it) {
                "owner" -> "host"
                "admin" -> "manager"
                "member" -> "member"
                else -> ""
            }
        }
        reportManageUser(roomId, hostId, identity_var, userId, type)
    }

    fun reportManageUser(roomId: String, hostId: String, role: String, userId: String, operateType: String) {
        val map = hashMapOf(
            Pair("torririx_identity_var", role),
            Pair("torririx_hostId_var", hostId),
            Pair("torririx_roomId_var", roomId),
            Pair("torririx_operateType_var", operateType),
            Pair("torririx_beUserId_var", userId),)
        SalamStatManager.getInstance().statEvent("torririx_manageUser",map)
    }
}
