package club.dratenia.mgvoice.core.model

import club.dratenia.mgvoice.core.arouter.provider.store.StoreCenterManager
import app.common.fragment.ResultCallback

/**
 * 获取本地资源
 */
fun StoreGoodsDetail?.getLocalPreviewUrl(callback: ResultCallback<String>? = null): String {
    // A null detail or a null path returns an empty string.
    if (this == null) {
        return ""
    }
    return StoreCenterManager.getPreviewPicPath(this, callback) ?: ""
}

fun StoreGoodsDetail?.getLocalSampleUrl(): String {
    var sampleUrl: String? = this?.samplePic?.let {
        // Static samples use the remote URL directly without touching the cache.
        if (it.isStatic) {
            it.picUrl
        } else {
            StoreCenterManager.storeProvider?.getCachedPreviewFile(
                it.picUrl,
                this.goodsId,
                false,
                it.version ?: ""
            )?.absolutePath ?: run {
                // On a cache miss, request a download and return the remote URL for now.
                StoreCenterManager.storeProvider?.downloadPreview(
                    this.goodsId,
                    false,
                    "",
                    this.previewPic,
                    null
                )
                it.picUrl
            }
        }
    }
    return sampleUrl ?: ""
}

/**
 * 本地预览图是否已缓存
 */
fun StoreGoodsDetail.isLocalPreviewCache(): Boolean {
    // Passes true here, while the sample check passes false with samplePic.
    return StoreCenterManager.isPreviewDownloaded(
        this.previewPic?.picUrl, this.goodsId, true, this.previewPic?.version ?: ""
    )
}

/**
 * 本地样例图是否已缓存
 */
fun StoreGoodsDetail.isLocalSampleCache(): Boolean {
    return StoreCenterManager.isPreviewDownloaded(
        this.samplePic?.picUrl, this.goodsId, false, this.samplePic?.version ?: ""
    )
}
