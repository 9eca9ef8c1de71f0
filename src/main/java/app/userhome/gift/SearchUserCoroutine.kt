/*
 * Looks up users by the entered id and shows the first match in the activity. An empty result list
 * shows the room_empty_about_search toast, a null list does nothing and a failed request only logs
 * its error message.
 */
package app.userhome.gift

import app.chat.view.logDebug
import app.common.withHttpResultContext
import app.net.searchUserCoroutine
import toast.ToastUtil
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.model.LevelUserBean
import club.dratenia.mgvoice.core.model.ListBeanResponse
import club.dratenia.mgvoice.m_userhome.give_welcome_gift.GiveWelcomeGiftActivity

suspend fun searchUserToSend(id: String, activity: GiveWelcomeGiftActivity) {

    val response = withHttpResultContext { searchUserCoroutine(id) }

    if (response.isSuccessFulAndDataNotNull()) {
        val data = response.data as ListBeanResponse<LevelUserBean>?
        val objects = data?.objects
        if (objects != null) {
            if (objects.isNotEmpty()) {
                // Only the first match is shown; any further results are ignored.
                activity.showUser(objects[0])
            } else {
                ToastUtil.show(R.string.room_empty_about_search)
            }
        }
    } else {
        logDebug(response.errMsg)
    }
}
