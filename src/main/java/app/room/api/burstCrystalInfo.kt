/*
 * Fetches a room's burst crystal info through the misc API and suspends the caller.
 */
package app.room.api

suspend inline fun burstCrystalInfo(roomId: String) =
  RetrofitClients.getMiscApi().getBurstCrystalInfo(roomId)
