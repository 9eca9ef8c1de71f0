/*
 * Fetches one super wheel record's reward, inlined wherever it is called.
 */
package app.room.api

suspend inline fun getSuperWheelReward(recordId: String) =
  RetrofitClients.getMiscApi().getSuperWheelReward(recordId)
