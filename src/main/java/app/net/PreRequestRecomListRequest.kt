package app.net

suspend fun preRequestRecomList(params: HashMap<String, Any>): RoomInfoListResultData? {
    // Only params changes between calls; the other arguments are always the same fixed values.
    return ApiServices.getRecommendRooms(params, null, 1, null, 20)
}
