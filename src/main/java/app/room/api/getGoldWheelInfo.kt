/*
 * Fetches the gold wheel info; the type is the API method's own.
 */
package app.room.api

suspend fun getGoldWheelInfo() = RetrofitClients.getMiscApi().getGoldWheelInfo()
