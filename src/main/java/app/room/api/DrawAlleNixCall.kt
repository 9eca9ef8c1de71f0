package app.room.api

/**
 * The tap_id is sent as a decimal string, e.g. 3 becomes "3".
 */
suspend fun drawAlleNix(tap_id: Int) = run {
    val miscApi = RetrofitClients.getMiscApi()
    miscApi.drawAlleNix(hashMapOf("tap_id" to tap_id.toString()))
}
