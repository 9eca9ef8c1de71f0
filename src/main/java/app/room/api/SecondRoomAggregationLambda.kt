/*
 * Requests second aggregation info for a room and passes 1 for each of nine trailing integer
 * arguments.
 */
package app.room.api

suspend fun getSecondRoomAggregationInfo(roomId: String):Any?{
    return RetrofitClients.getMiscApi().getRoomSecondAggregationInfo(
        roomId,
        1,
        1,
        1,
        1,
        1,
        1,
        1,
        1,
        1,
    )
}
