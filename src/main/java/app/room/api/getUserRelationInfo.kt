/*
 * Loads room relation info between a user and a target user from the misc API.
 */
package app.room.api

suspend inline fun getUserRelationInfo(userId: String, targetId: String) =
  RetrofitClients.getMiscApi().getRoomUserRelationInfo(userId, targetId)
