/*
 * Fetches the free gift claim records without passing any room or user parameter.
 */
package app.room.api

import club.dratenia.mgvoice.core.model.RoomFreeGiftClaimRecordsResponse

suspend fun getRoomFreeGiftClaimRecordsCoroutine(): RoomFreeGiftClaimRecordsResponse {
    return RetrofitClients.getMiscApi().getRoomFreeGiftRecords()
}
