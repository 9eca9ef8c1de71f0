/*
 * Subscribes to a party by sending the id under the "party_id" key, returning the resulting bean.
 */
package app.net

import club.dratenia.mgvoice.core.model.FullPartyBean

suspend fun subscribeActivityCoroutine(activityId: String): FullPartyBean {
    val params: HashMap<String, String> = hashMapOf(Pair("party_id", activityId))
    return ApiServices.getService().subscribeParty(params)
}
