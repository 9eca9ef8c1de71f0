/*
 * Activates the dialog's medal level once its lifecycle reaches at least CREATED. On success it
 * posts a toast through EventBus and dismisses the dialog; otherwise it shows the error.
 */
package app.dialog2

import androidx.lifecycle.whenCreated
import app.api.activeMedal
import app.common.resource.ResourceHelper
import app.common.withHttpResultContext
import app.image.EventBus
import logging.Logger
import app.util3.FormatToastRunnable
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.dialog.DialogGiftMedalTip

suspend fun MedalActivateCoroutine(tip: DialogGiftMedalTip) {
    tip.whenCreated {
        // Both medalId and medal must already be set, or these non-null assertions throw before
        // any request is sent.
        val medalId = tip.medalId!!
        val levelId = tip.medal!!.id
        val result = withHttpResultContext { activeMedal(medalId, levelId) }
        if (result.isSuccessFul()) {
            EventBus.post(FormatToastRunnable(ResourceHelper.getString2(R.string.activated_successfully), arrayOf<Any>()))
            tip.dismiss()
        } else {
            Logger.show(result.errMsg)
        }
    }
}
