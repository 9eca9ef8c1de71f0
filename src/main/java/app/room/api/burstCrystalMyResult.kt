/*
 * Requests the burst crystal result for one game result id and type.
 */
package app.room.api

suspend inline fun burstCrystalMyResult(roomId: String, gameResultId: Int, type: String) =
  RetrofitClients.getMiscApi().getBurstCrystalMyResult(roomId, gameResultId, type)
