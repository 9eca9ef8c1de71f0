/*
 * Sends the room id and wheel id as a string map to the misc API's joinWheelGame call.
 */
package app.room.api

import java.util.HashMap

suspend fun JoinCoinWheel(roomId: String, wheelId: String): Any {
    return RetrofitClients.getMiscApi().joinWheelGame(
        HashMap<String, String>().apply {
            this["room_id"] = roomId
            // wheelId is sent under the game_id key.
            this["game_id"] = wheelId
        }
    )
}
