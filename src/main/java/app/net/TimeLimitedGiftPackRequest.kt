/*
 * Fetches the limited-time gift pack list; refreshGiftPack publishes it only on success.
 */
package app.net

import club.dratenia.mgvoice.core.model.ListBeanResponse
import club.dratenia.mgvoice.core.model.nordanix.LimitedTimeGiftPack

suspend fun getTimeLimitedGiftPack(): ListBeanResponse<LimitedTimeGiftPack>? {
    return ApiServices.getService().getGiftPackList();
}
