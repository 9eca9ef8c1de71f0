/*
 * Sends an agent invite for a show id, discarding the call's result.
 */
package app.net

internal suspend fun agencyInviteCoroutine(
    showId: String
) {
    ApiServices.getService().sendAgentInvite(
        hashMapOf(
            "show_id" to showId
        )
    )
}
