package app.room.api

suspend fun getRoomGreetTextListCoroutine(roomId: String): GreetTextListModel {
    // Only the room id is sent, and any failure propagates to the caller.
    return RetrofitClients.getMiscApi().getRoomGreetTextList(roomId)
}
