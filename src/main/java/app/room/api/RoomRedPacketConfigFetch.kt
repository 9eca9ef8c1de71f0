/*
 * Takes no arguments and returns the result of the misc API's getRoomRedPacketConfig call.
 */
package app.room.api

suspend fun RoomRedPacketConfigFetch() : Any {
    return RetrofitClients.getMiscApi().getRoomRedPacketConfig()
}
