package app.room.api

/**
 * The return type is inferred from wishListDetail, not fixed here.
 */
internal suspend fun getWishDetail(gameId: String) = RetrofitClients.getRoomApi().wishListDetail(gameId)
