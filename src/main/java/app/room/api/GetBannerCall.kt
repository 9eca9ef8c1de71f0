/*
 * Requests banners from the misc API, always passing the fixed argument 2.
 */
package app.room.api

suspend fun getBanner() = run {
    val miscApi = RetrofitClients.getMiscApi()
    miscApi.getBanner(2)
}
