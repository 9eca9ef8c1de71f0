/*
 * Fetches the super wheel info from the misc API.
 */
package app.room.api

suspend fun getSuperWheelInfo() = RetrofitClients.getMiscApi().getSuperWheelInfo()
