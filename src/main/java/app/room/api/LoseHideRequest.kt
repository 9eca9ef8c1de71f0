/*
 * Passes the given id to the misc API's hideRoomOnLost call and returns its hide result.
 */
package app.room.api

import club.dratenia.mgvoice.m_room.model.RoomInfoUserHideGone

suspend fun loseHide(userLoseId: String) : RoomInfoUserHideGone {
    return RetrofitClients.getMiscApi().hideRoomOnLost(userLoseId)
}
