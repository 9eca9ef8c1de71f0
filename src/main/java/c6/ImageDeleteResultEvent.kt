package c6

import club.dratenia.mgvoice.core.media.ImageInfo

/**
 * 图片删除Event
 */
data class ImageDeleteResultEvent(
    val list: ArrayList<ImageInfo>
)
