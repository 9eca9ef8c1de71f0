package app.room.api

/**
 * Suspending gold wheel info fetch; no arguments, call from a coroutine.
 */
suspend fun getAlleNixInfo() = RetrofitClients.getMiscApi().getAlleNixInfo()
