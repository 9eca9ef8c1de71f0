/*
 * Posts the user id, room id and minute count to kickYoumeUser and returns its untyped result.
 */
package app.room.api

suspend fun adminMuteUser(uid:String, roomId:String, minute :String):Any?{
    val reqMap =  mapOf(
        "user_id" to uid,
        "room_id" to roomId,
        "minute" to minute,
    )
    return RetrofitClients.getMiscApi().kickYoumeUser(reqMap)
}
