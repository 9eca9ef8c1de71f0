/*
 * Builds a string map from the room, the chosen option and the round, and sends it to the misc
 * API's playRoshamboPk call.
 */
package app.room.api

import java.util.HashMap

suspend fun AcceptRoshamboPlay(roomId: String, choice: Int, pk: String) : Any {
    return RetrofitClients.getMiscApi().playRoshamboPk(HashMap<String, String>().apply {
        this["room_id"] = roomId
        // The Int choice is sent as its decimal text, so 2 becomes "2".
        this["option_id"] = choice.toString()
        // The pk argument is sent under the round_id key.
        this["round_id"] = pk
    })
}
