package club.dratenia.mgvoice.m_room.room

import app.common.withHttpResultContext
import app.room.api.RejectGuideFollowUserLambda

suspend fun rejectFollowCoroutine(followUid: String?, activity: RoomActivity) {
    // A null followUid means no request is sent.
    followUid?.let {
        withHttpResultContext(RejectGuideFollowUserLambda(activity.roomId, it, null))
    }
}
