/*
 * Suspends on openGameInteraction, sending gameId under "game_id" and roomId under "room_id", and
 * returns the result as Any.
 */
package app.room.api

internal suspend fun reqGameInteractionOpen(gameId: String, roomId: String): Any =
    RetrofitClients.getMiscApi().openGameInteraction(
        hashMapOf(
            "game_id" to gameId,
            "room_id" to roomId
        )
    )
