/*
 * Fetches the hot game list via the discover service shared through GoogleConfig.
 */
package app.game.api

import app.config.GoogleConfig
import app.net.ApiManager

suspend fun getHotGameList() = run {
    // Lazily create the shared discover service
    if (GoogleConfig.options == null) {
        // Created only while the field is null, and reused after that.
        GoogleConfig.options =
            ApiManager.retrofit.create(GameDiscoverService::class.java)
    }
    GoogleConfig.options!!.getGameList()
}
