package app.room.api

/**
 * Takes no arguments, and errors from the call reach the caller uncaught.
 */
suspend fun getRoomFreeGiftClaimRecordsCoroutine(): app.room.model.ClaimRecordWrapper {
    return RetrofitClients.getMiscApi().getRoomFreeGiftRecords()
}
