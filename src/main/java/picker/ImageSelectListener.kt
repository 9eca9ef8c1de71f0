package picker

import club.dratenia.mgvoice.core.media.ImageInfo

/** Receives the pictures picked in the image selector. */
interface ImageSelectListener {
    fun onImagesSelected(imageInfos: ArrayList<ImageInfo>)
}
