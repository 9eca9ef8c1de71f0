/*
 * Commits a family recall, sending the room id under room_id and the reason under recall_reason.
 */
package app.room.api

suspend fun familyRecallCommit(roomId: String, reason: String) = run {
    val miscApi = RetrofitClients.getMiscApi()
    val hashMap = mapOf("room_id" to roomId, "recall_reason" to reason)
    miscApi.commitFamilyRecall(hashMap)
}
