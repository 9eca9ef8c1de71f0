package app.room.api

/**
 * The return type is inferred from getWishListDetail, not fixed here.
 */
internal suspend fun getWishDetail(gameId: String) = RetrofitClients.getMiscApi().getWishListDetail(gameId)
