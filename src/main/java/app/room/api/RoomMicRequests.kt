package app.room.api

import app.common.withHttpContext
import club.dratenia.mgvoice.common.net.CustomHttpException
import club.dratenia.mgvoice.m_room.model.RoomMicResponse

/**
 * Up mic: the seat is param's "mike_num". Failures go to onError and give null.
 */
suspend fun requestRoomSuspend(
    roomId: String,
    param: HashMap<String, Int>,
    onError: (CustomHttpException) -> Any?
): RoomMicResponse? = withHttpContext({ upMic(roomId, param) }) { onError(it) }

/**
 * Down mic, one's own or another user's: the user is param's "user_id". Failures go to onError
 * and give null.
 */
@JvmName("requestRoomDownSuspend")
suspend fun requestRoomSuspend(
    roomId: String,
    param: HashMap<String, String>,
    onError: (CustomHttpException) -> Any?
): RoomMicResponse? = withHttpContext({ downMic(roomId, param) }) { onError(it) }

/**
 * The same down-mic request, under the name the kick-down callers use.
 */
suspend fun requestRoomWithCallback(
    roomId: String,
    param: HashMap<String, String>,
    onError: (CustomHttpException) -> Any?
): RoomMicResponse? = requestRoomSuspend(roomId, param, onError)
