/*
 * Fetches the recommended room list with caller-built params; the other arguments are fixed as
 * null, 1, null and 20.
 */
package app.net

suspend fun preRequestRecomList(params: HashMap<String, String>): Any? {
    return ApiServices.getService().getRecommendRoomList(params, null, 1, null, 20)
}
