/*
 * Fetches the gold wheel draw logs from the misc API.
 */
package app.room.api

suspend fun getGoldWheelLogs() = RetrofitClients.getMiscApi().getGoldWheelDrawLogs()
