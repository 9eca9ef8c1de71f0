/*
 * Fetches the room free gift rules with no parameters from the caller.
 */
package app.room.api

import club.dratenia.mgvoice.core.model.RoomFreeGiftRules

suspend fun getRoomFreeGiftRulesCoroutine(): RoomFreeGiftRules {
    return RetrofitClients.getMiscApi().getRoomFreeGiftRules()
}
