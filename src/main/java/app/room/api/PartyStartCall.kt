/*
 * Starts a party by sending its id under the party_id key.
 */
package app.room.api

suspend fun partyStart(id: String) = run {
    val miscApi = RetrofitClients.getMiscApi()
    miscApi.startParty(hashMapOf("party_id" to id))
}
