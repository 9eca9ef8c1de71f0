/*
 * Pairs a mic seat bean with an optional queue of expression items.
 */
package app.room.mic2

import club.dratenia.mgvoice.m_room.model.RoomMicBean
import java.util.concurrent.LinkedBlockingQueue

data class RoomMicViewModel(
    @JvmField var roomMicBean: RoomMicBean,
    var expressionBean: LinkedBlockingQueue<Any>?
)
