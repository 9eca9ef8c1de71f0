package app.room.api

/**
 * There are no parameters; the caller must cast the untyped result itself.
 */
suspend fun getBrivoVioHistory(): Any? = RetrofitClients.getMiscApi().getBrivoVioHistory()
