/*
 * Takes no arguments and returns the result of the misc API's getRecommendedNations call.
 */
package app.room.api

suspend fun NationListFetch() : Any {
    return RetrofitClients.getMiscApi().getRecommendedNations()
}
