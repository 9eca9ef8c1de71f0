package app.room.api

/**
 * recordId is passed straight through to the super wheel reward request.
 */
suspend inline fun getBrivoVioReward(recordId: String) =
  RetrofitClients.getMiscApi().getBrivoVioReward(recordId)
