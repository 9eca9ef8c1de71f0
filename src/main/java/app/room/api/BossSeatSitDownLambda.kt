/*
 * Requests sitDownBossSeat for the given room and returns the untyped response.
 */
package app.room.api

suspend fun bossSeatSitDown(roomId: String): Any?{
    return RetrofitClients.getMiscApi().sitDownBossSeat(roomId)
}
