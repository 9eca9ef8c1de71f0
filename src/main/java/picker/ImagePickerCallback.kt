package picker

import club.dratenia.mgvoice.core.media.ImageInfo

/** Receives the pictures left after the user deleted some in the image viewer. */
interface ImagePickerCallback {
    fun onImagesReplaced(imageInfos: ArrayList<ImageInfo>)
}
