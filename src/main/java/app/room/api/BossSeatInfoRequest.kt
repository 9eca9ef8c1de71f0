package app.room.api

/**
 * Only the room id is sent; there are no extra parameters.
 */
suspend fun getBossSeatInfo(roomId: String): ResponseBean<BossSeatInfoBean> {
    return RetrofitClients.getMiscApi().getBossSeatInfo(roomId)
}
