/*
 * Fetches the super wheel history; the untyped answer is returned as is.
 */
package app.room.api

suspend fun getSuperWheelHistory(): Any? = RetrofitClients.getMiscApi().getSuperWheelHistory()
