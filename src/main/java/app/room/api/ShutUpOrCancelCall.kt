/*
 * Mutes or unmutes a user in a room: both branches send the same room_id and user_id map and
 * return a ForbidTalkBean.
 */
package app.room.api

import club.dratenia.mgvoice.m_room.model.ForbidTalkBean

suspend fun shutUpOrCancel(roomId: String, userId: String, needSilence: Boolean): ForbidTalkBean {
    val miscApi = RetrofitClients.getMiscApi()
    val hashMap = hashMapOf("room_id" to roomId, "user_id" to userId)
    return if (needSilence) {
        miscApi.addUserShutup(hashMap)
    } else {
        miscApi.cancelUserShutup(hashMap)
    }
}
