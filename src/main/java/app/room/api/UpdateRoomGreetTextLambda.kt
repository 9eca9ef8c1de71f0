/*
 * Saves a room's greeting text through the misc API and can target an existing greeting by id.
 */
package app.room.api

suspend fun updateRoomGreetText(greetId: Long = 0, greetText: String, roomId: String): Any {
    val reqMap = HashMap<String,String>()
    // The default of 0 leaves id out, so only greet_txt is sent; greetId 42 adds id "42".
    if(greetId != 0L){
        reqMap["id"] = greetId.toString()
    }
    reqMap["greet_txt"] = greetText
    return RetrofitClients.getMiscApi().updateRoomGreetText(roomId, reqMap)
}
