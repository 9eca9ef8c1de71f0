package app.net

suspend fun subscribeActivityCoroutine(activityId: String): BaseResponse<Boolean> {
    // The activity id is sent under the key party_id, the only parameter.
    val params: HashMap<String, String> = hashMapOf(Pair("party_id", activityId))
    return ApiServices.getService().subscribeParty(params)
}
