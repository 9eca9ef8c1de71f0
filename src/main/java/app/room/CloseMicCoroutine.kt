/*
 * Asks the server to close one user's mic seat in a room. When a response arrives, it broadcasts
 * the returned seat list on the event bus and shows a confirmation toast. It then reports the
 * manage action for statistics.
 */
package app.room

import app.common.withHttpContext
import app.room.api.CloseMic
import app.room.api.ErrorForwarder
import app.room.stat.ManageUserStat
import app.toast.ToastFactory
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.m_room.model.RoomMicNotifyInfo
import club.dratenia.mgvoice.m_room.model.RoomMicResponse
import club.dratenia.mgvoice.m_room.room.RoomActivity
import eventbus.EventBus
import kotlin.jvm.internal.Ref

suspend fun closeMicCoroutine(
    roomId: Ref.ObjectRef<String>,
    closeMicUid: Ref.ObjectRef<String>,
    activity: RoomActivity
) {
    val roomState = activity.roomState
    // Request errors go to the toast forwarder; a null result skips both the broadcast and the
    // toast below.
    val resp = withHttpContext(
        { CloseMic(roomId.element, hashMapOf("user_id" to closeMicUid.element)) },
        ErrorForwarder(RoomRequestErrorToastAction(activity))
    ) as RoomMicResponse?
    if (resp != null) {
        EventBus.instance.post(
            "tag_mic_info_changed",
            RoomMicNotifyInfo(roomId.element, resp.micBeans)
        )
        ToastFactory.makeToast(activity, activity.getString(R.string.close_mic_success), 1).show()
    }

    // Reported whether or not the request succeeded; an unknown creator is sent as an empty
    // string.
    ManageUserStat.reportManageAction(
        roomId.element, roomState.getRoomInfo()?.creator_id ?: "",
        roomState.getUserInRoom(), closeMicUid.element, "closeMic"
    )
}
