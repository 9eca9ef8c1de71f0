package app.room.api

/**
 * The return type is inferred from getWishListConfig, not declared here.
 */
internal suspend fun getWishConfig(channelId: String) = RetrofitClients.getMiscApi().getWishListConfig(channelId)
