/*
 * Forwards the room id and params to the misc API's setRoomAdmin call and returns its raw result.
 */
package app.room.api

suspend fun setUserManager(room: String, param: HashMap<String, String>): Any {
    return RetrofitClients.getMiscApi().setRoomAdmin(room, param)
}
