/*
 * Fetches the store goods config list and queues a cache download for each item's preview and
 * sample picture, then records when this ran. Each loadPreview call passes no callback, so the
 * downloads run at background priority and nothing here waits for them. The timestamp is written
 * once the list has been walked, not when the downloads finish.
 */
package store.goods

import app.common.withHttpResultContext
import club.dratenia.mgvoice.core.model.ListBeanResponse
import club.dratenia.mgvoice.core.model.StoreGoodsDetail
import storage.KeyValueStore
import store.getConfigList

object GoodsPreDownloadJob {

    @kotlin.jvm.JvmStatic
    suspend fun preDownload() {
        val res = withHttpResultContext<ListBeanResponse<StoreGoodsDetail>> {
            getConfigList()
        }

        if (res.isSuccessFulAndDataNotNull()) {
            val responseData = res.data
            if (responseData != null) {
                val objects = responseData.objects
                if (objects != null) {
                    for (item in objects) {
                        val goodsId = item.goodsId
                        val previewPic = item.previewPic
                        if (previewPic != null) {
                            val version = previewPic.version
                            GoodsPreviewCache.loadPreview(goodsId, true, version ?: "", previewPic, null)
                        }
                        val samplePic = item.samplePic
                        if (samplePic != null) {
                            val version = samplePic.version
                            GoodsPreviewCache.loadPreview(goodsId, false, version ?: "", samplePic, null)
                        }
                    }
                    // Reached only when the response succeeded with a non-null object list; a
                    // failed request or a null list leaves the stored timestamp unchanged.
                    val prefs = KeyValueStore.getInstance("")
                    val currentTime = System.currentTimeMillis()
                    prefs.putLong("key_store_config_pre_download_flag", currentTime)
                }
            }
        }
    }
}
