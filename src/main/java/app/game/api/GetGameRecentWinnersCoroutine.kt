/*
 * Fetches recent winners, passing gameId and count unchanged to the shared discover service.
 */
package app.game.api

import app.config.GoogleConfig
import app.net.ApiManager

suspend fun getGameRecentWinners(gameId: Long, count: Int) = run {
    // Lazily create the shared discover service
    if (GoogleConfig.options == null) {
        // Built from ApiManager's Retrofit instance, then reused by later game calls.
        GoogleConfig.options =
            ApiManager.retrofit.create(GameDiscoverService::class.java)
    }
    GoogleConfig.options!!.getRecentWinners(gameId, count)
}
