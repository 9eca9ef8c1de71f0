/*
 * Requests the daily task award through the shared discover service's receiveDailyTask call.
 */
package app.game.api

import app.config.GoogleConfig
import app.net.ApiManager

suspend fun reqReceiveGameDailyTaskAward() = run {
    // Lazily create the shared discover service
    if (GoogleConfig.options == null) {
        // Any earlier game call may already have set this, skipping creation.
        GoogleConfig.options =
            ApiManager.retrofit.create(GameDiscoverService::class.java)
    }
    GoogleConfig.options!!.receiveDailyTask()
}
