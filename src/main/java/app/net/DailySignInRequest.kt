/*
 * Submits a daily sign-in for the given id and ac_id, both sent as integers.
 */
package app.net

import club.dratenia.mgvoice.core.model.DailySignInResult

suspend fun reqDailySignIn(id: Int, acId: Int):DailySignInResult? =
    ApiServices.getService().submitSignIn(hashMapOf("id" to id,"ac_id" to acId))
