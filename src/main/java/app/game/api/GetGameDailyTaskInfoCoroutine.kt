/*
 * Fetches daily game task info, building the shared discover service first if needed.
 */
package app.game.api

import app.config.GoogleConfig
import app.net.ApiManager

suspend fun getGameDailyTaskInfo() = run {
    // Lazily create the shared discover service
    if (GoogleConfig.options == null) {
        GoogleConfig.options =
            ApiManager.retrofit.create(GameDiscoverService::class.java)
    }
    // The branch above leaves the field set, which the non-null assertion relies on.
    GoogleConfig.options!!.getDailyTaskInfo()
}
