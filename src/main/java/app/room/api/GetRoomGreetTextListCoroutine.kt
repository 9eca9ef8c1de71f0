/*
 * Fetches the list of greeting texts configured for the given room.
 */
package app.room.api

import club.dratenia.mgvoice.m_room.model.RoomGreetTextBean

suspend fun getRoomGreetTextListCoroutine(roomId: String): RoomGreetTextBean {
    return RetrofitClients.getMiscApi().getRoomGreetTextList(roomId)
}
