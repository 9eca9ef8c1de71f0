package app.net

internal suspend fun unSubscribeActivityCoroutine(
    partyId: String
): List<Int> {
    // Sends party_id as the only field and returns the server's list unchanged.
    return ApiServices.getService().unsubscribeParty(
        hashMapOf(
            "party_id" to partyId
        )
    )
}
