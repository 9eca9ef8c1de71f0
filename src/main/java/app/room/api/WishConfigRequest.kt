package app.room.api

/**
 * The return type is inferred from wishListStatus, not declared here.
 */
internal suspend fun getWishConfig(channelId: String) = RetrofitClients.getRoomApi().wishListStatus(channelId)
