/*
 * Calls payRoomMember with the user id and the caller's integer-valued parameter map.
 */
package app.room.api

import java.util.HashMap

suspend fun payForMember(userId: String, param: HashMap<String, Int>) = run {
    val miscApi = RetrofitClients.getMiscApi()
    miscApi.payRoomMember(userId, param)
}
