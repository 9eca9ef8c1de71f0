/*
 * Fetches discover config through the game discover service kept in GoogleConfig.options.
 */
package app.game.api

import app.config.GoogleConfig
import app.net.ApiManager

suspend fun getDiscoverConf() = run {
    // Lazily create the shared discover service
    if (GoogleConfig.options == null) {
        // All six game calls share this field, so whichever runs first creates it.
        GoogleConfig.options =
            ApiManager.retrofit.create(GameDiscoverService::class.java)
    }
    GoogleConfig.options!!.getDiscoverConf()
}
