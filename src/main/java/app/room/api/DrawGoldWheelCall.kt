/*
 * Draws the gold wheel; tap_id is sent as text under "tap_id".
 */
package app.room.api

suspend fun drawGoldWheel(tap_id: Int) = run {
    val miscApi = RetrofitClients.getMiscApi()
    miscApi.drawGoldWheel(hashMapOf("tap_id" to tap_id.toString()))
}
