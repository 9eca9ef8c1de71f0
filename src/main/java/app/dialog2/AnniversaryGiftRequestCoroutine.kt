/*
 * Sends the collect request for the anniversary gift. On success it marks the dialog received and
 * restyles its name button as the fetch path does for a received status, then shows a tip.
 */
package app.dialog2

import app.common.resource.ResourceHelper
import app.common.withHttpResultContext
import logging.Logger
import app.remote.ApiHolder
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.dialog.DialogAnniversaryGift

suspend fun AnniversaryGiftRequestCoroutine(dialog: DialogAnniversaryGift) {
    val result = withHttpResultContext {
        // the shared API service is read under the holder's lock
        synchronized(ApiHolder) { ApiHolder.service }.collectAnniversaryGift()
    }
    // Only success is checked here, because the response body is never read.
    if (result.isSuccessFul()) {
        dialog.hasReceived = true
        dialog.binding?.nameText?.text = ResourceHelper.getString2(R.string.already_obtained)
        dialog.binding?.nameText?.setBackgroundResource(R.drawable.image_anniversary_btn_bg2)
        Logger.show(ResourceHelper.getString2(R.string.game_daily_task_get_tip2))
    } else {
        Logger.show(result.errMsg)
    }
}
