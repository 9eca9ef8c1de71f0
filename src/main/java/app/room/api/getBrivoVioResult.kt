package app.room.api

/**
 * gameId is sent unchanged as the super wheel result key.
 */
suspend inline fun getBrivoVioResult(gameId: String) =
  RetrofitClients.getMiscApi().getBrivoVioResult(gameId)
