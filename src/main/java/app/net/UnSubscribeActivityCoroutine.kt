/*
 * Unsubscribes from a party, sending its id under party_id, and returns the party bean from the
 * reply.
 */
package app.net

import club.dratenia.mgvoice.core.model.FullPartyBean

internal suspend fun unSubscribeActivityCoroutine(
    partyId: String
): FullPartyBean {
    return ApiServices.getService().unsubscribeParty(
        hashMapOf(
            "party_id" to partyId
        )
    )
}
