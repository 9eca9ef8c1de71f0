package app.room.api

/**
 * alleNixId is sent unchanged as the super wheel result key.
 */
suspend inline fun getBrivoVioResult(alleNixId: String) =
  RetrofitClients.getMiscApi().getBrivoVioResult(alleNixId)
