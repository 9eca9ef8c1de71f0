/*
 * Sends the room's reject-follow request for the given user; a null id sends nothing.
 */
package club.dratenia.mgvoice.m_room.room

import app.common.withHttpResultContext
import app.room.api.rejectGuideFollowUser

suspend fun rejectFollowCoroutine(followUid: String?, activity: RoomActivity) {
    followUid?.let {
        withHttpResultContext { rejectGuideFollowUser(activity.roomId, it) }
    }
}
