package app.room.api

/**
 * Uses the general getUserDetail call with the given id and nothing else.
 */
suspend fun adminGetUserDetail(getUserDetailId: String) = run {
    val miscApi = RetrofitClients.getMiscApi()
    miscApi.getUserDetail(getUserDetailId)
}
