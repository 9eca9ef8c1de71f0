package app.room.api

/**
 * Takes no room id, and any failure propagates to the caller.
 */
suspend fun getRoomFreeGiftRulesCoroutine(): GetFreeGiftRules {
    return RetrofitClients.getMiscApi().getRoomFreeGiftRules()
}
