/*
 * Calls deleteSuperUserIntroduction with a one-entry map holding only user_id.
 */
package app.room.api

suspend fun adminDeleteUserSign(user_id: String) = run {
    val miscApi = RetrofitClients.getMiscApi()
    miscApi.deleteSuperUserIntroduction(mapOf("user_id" to user_id))
}
