package c6

import club.dratenia.mgvoice.core.media.ImageInfo

/**
 * 拍照 Event
 */
data class TakePhotoResultEvent(
    val imageInfo: ImageInfo?,    // 图片信息
    val isSuccess: Boolean,       // 拍照是否成功
    val errorMsg: String          // 错误消息
)
