package app.room.api

/**
 * gameId is sent unchanged as the super wheel result key.
 */
suspend inline fun getSuperWheelResult(gameId: String) =
  RetrofitClients.getMiscApi().getSuperWheelResult(gameId)
