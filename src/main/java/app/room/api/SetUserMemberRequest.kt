/*
 * Forwards the room id and params to the misc API's setRoomMember call and returns its raw result.
 */
package app.room.api

suspend fun setUserMember(room: String, param: HashMap<String, String>): Any {
    return RetrofitClients.getMiscApi().setRoomMember(room, param)
}
