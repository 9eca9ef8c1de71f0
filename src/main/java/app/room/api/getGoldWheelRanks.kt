/*
 * Fetches the gold wheel luck ranking from the misc API.
 */
package app.room.api

suspend fun getGoldWheelRanks() = RetrofitClients.getMiscApi().getGoldWheelLuckRanks()
