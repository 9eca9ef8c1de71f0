/*
 * Asks the server to remove a user's icon, keyed by user id.
 */
package app.room.api

suspend fun adminDeleteUserAvatarCoroutine(userId: String): Any {
    return RetrofitClients.getMiscApi().deleteSuperUserIcon(mapOf("user_id" to userId))
}
