package c6

import club.dratenia.mgvoice.core.media.ImageInfo

/**
 * 图片选择Event
 */
data class ImageSelectResultEvent(
    val list: ArrayList<ImageInfo>
)
