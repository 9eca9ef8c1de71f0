package app.room.api

/**
 * The room id and the caller's params map are passed to shareRoomForIm unchanged.
 */
suspend fun getRoomShareIMInfo(roomId: String, params: Map<String, String>): ResponseBean<ShareIMInfo> {
    return RetrofitClients.getMiscApi().shareRoomForIm(roomId,params)
}
