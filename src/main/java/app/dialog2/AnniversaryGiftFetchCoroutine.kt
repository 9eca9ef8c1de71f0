/*
 * Loads the anniversary gift list through the shared API service and fills the gift dialog with
 * the tip text, the received state and up to two gift slots taken from the first two list entries.
 * A failed request only shows its error message through Logger.show.
 */
package app.dialog2

import app.common.resource.ResourceHelper
import app.common.withHttpResultContext
import app.binding2.ImagePipelineInitializer
import logging.Logger
import app.remote.ApiHolder
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.dialog.DialogAnniversaryGift

suspend fun AnniversaryGiftFetchCoroutine(dialog: DialogAnniversaryGift) {
    val result = withHttpResultContext {
        // the shared API service is read under the holder's lock
        synchronized(ApiHolder) { ApiHolder.service }.getAnniversaryGiftList()
    }
    // Success and non-null data are both required, and the data!! on the next line relies on this
    // check.
    if (result.isSuccessFulAndDataNotNull()) {
        val rsp = result.data!!
        dialog.binding?.timeText?.text = rsp.tip
        // A null or empty gift list leaves everything but the tip text untouched, including
        // hasReceived.
        rsp.data?.let { data ->
            if (data.isNotEmpty()) {
                val status = rsp.status
                dialog.hasReceived = status
                // A true status switches the name button to the obtained label and the second
                // background. A false status leaves its current look.
                if (status) {
                    dialog.binding?.nameText?.text = ResourceHelper.getString2(R.string.already_obtained)
                    dialog.binding?.nameText?.setBackgroundResource(R.drawable.image_anniversary_btn_bg2)
                }
                data.also { list ->
                    dialog.binding?.let { ImagePipelineInitializer.createViewUrlRequest(it.avatarImage, list[0].static).load() }
                    dialog.binding?.effectImage?.load(list[0].icon, null)
                    dialog.binding?.priceText?.text = list[0].validity
                    // A one-item list fills only the first slot, and entries past index 1 are
                    // ignored.
                    if (list.size > 1) {
                        dialog.binding?.let { ImagePipelineInitializer.createViewUrlRequest(it.badgeImage, list[1].static).load() }
                        dialog.binding?.animImage?.load(list[1].icon, null)
                        dialog.binding?.countText?.text = list[1].validity
                    }
                }
            }
        }
    } else {
        Logger.show(result.errMsg)
    }
}
