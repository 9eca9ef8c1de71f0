package app.room.api

import app.common.withHttpContext
import club.dratenia.mgvoice.m_room.model.RoomMicResponse

/**
 * A mic request of the room: with "mike_num" in param it takes that seat (up mic), otherwise it
 * takes param's "user_id" off the mic (one's own leave or a kick). Failures go to onError (the
 * callers' error handlers, each a function of the HTTP error) and give null.
 */
@Suppress("UNCHECKED_CAST")
suspend fun requestRoomSuspend(roomId: String?, param: Map<String, Any?>, onError: Function1<*, *>): RoomMicResponse? {
    val id = roomId.orEmpty()
    val errorBlock = onError as (Any?) -> Any?
    return withHttpContext({
        val seat = param["mike_num"]
        if (seat != null) {
            upMic(id, hashMapOf("mike_num" to (seat as Number).toInt()))
        } else {
            downMic(id, hashMapOf("user_id" to param["user_id"]?.toString().orEmpty()))
        }
    }) { errorBlock(it) }
}

/**
 * The same request, under the name the kick-down callers use.
 */
suspend fun requestRoomWithCallback(roomId: String?, param: Map<String, Any?>, onError: Function1<*, *>): RoomMicResponse? =
    requestRoomSuspend(roomId, param, onError)
