package app.net

/**
 * Both values are sent as Ints, not strings.
 */
suspend fun reqDailySignIn(id: Int, acId: Int):CommonResult? =
    ApiServices.submitSignIn(hashMapOf("id" to id,"ac_id" to acId))
