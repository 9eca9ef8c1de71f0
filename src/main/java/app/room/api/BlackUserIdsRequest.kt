package app.room.api

/**
 * The limit is forwarded unchanged alongside the room id.
 */
suspend fun getBlackUserIds(roomId: String, limit: Int): ResponseBean<SkyTipResultBean> {
    return RetrofitClients.getMiscApi().getBlackUserIds(roomId,limit)
}
