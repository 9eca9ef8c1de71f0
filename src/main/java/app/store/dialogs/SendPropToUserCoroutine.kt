/*
 * Sends the dialog's propId to a user. A successful response that carries data runs onResult and
 * dismisses the dialog; any other response only logs errMsg.
 */
package app.store.dialogs

import app.chat.view.logDebug
import app.common.withHttpResultContext
import club.dratenia.mgvoice.store.my.DialogGiftsVip
import store.net.suspend.SendPropContinuation

suspend fun DialogGiftsVip.sendPropToUser(toUserId: String) {
    val result = withHttpResultContext(SendPropContinuation(toUserId, propId))
    if (result.isSuccessFulAndDataNotNull()) {
        onResult()
        dismiss()
    } else {
        logDebug(result.errMsg)
    }
}
