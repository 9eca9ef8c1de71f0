/*
 * Rejects a gift rebate for a room, sending the rebate uid in a map and returning the untyped
 * result.
 */
package app.room.api

suspend fun rebateReject(roomId: String, rebateUid: String):Any {
    val params = hashMapOf("rebate_uid" to rebateUid)
    return RetrofitClients.getMiscApi().rejectGiftRebateGuide(roomId,params)
}
