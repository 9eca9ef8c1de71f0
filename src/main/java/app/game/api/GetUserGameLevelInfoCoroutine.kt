/*
 * Fetches the user's game level info, creating the shared discover service when absent.
 */
package app.game.api

import app.config.GoogleConfig
import app.net.ApiManager

suspend fun getUserGameLevelInfo() = run {
    // Lazily create the shared discover service
    if (GoogleConfig.options == null) {
        GoogleConfig.options =
            ApiManager.retrofit.create(GameDiscoverService::class.java)
    }
    // The non-null assertion depends on the null check above having filled the field.
    GoogleConfig.options!!.getUserGameLevelInfo()
}
