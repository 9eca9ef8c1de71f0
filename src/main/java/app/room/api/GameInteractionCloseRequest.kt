/*
 * Suspends on closeGameInteraction, sending gameId under "game_id" and roomId under "room_id".
 */
package app.room.api

internal suspend fun reqGameInteractionClose(gameId: String, roomId: String): Any =
    RetrofitClients.getMiscApi().closeGameInteraction(
        hashMapOf(
            "game_id" to gameId,
            "room_id" to roomId
        )
    )
