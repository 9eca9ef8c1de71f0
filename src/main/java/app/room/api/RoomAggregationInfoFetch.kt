package app.room.api

/**
 * Only roomId and sign vary per call; every other argument is fixed.
 */
suspend fun RoomAggregationInfoFetch(roomId: String, sign: String): Any {
    // the eleven integer options between the room id and the sign are all passed as 1
    return RetrofitClients.getMiscApi().getRoomAggregationInfo(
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
        1,
        1,
        sign,
    )
}
