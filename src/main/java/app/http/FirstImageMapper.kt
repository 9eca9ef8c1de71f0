/*
 * Returns the first image; an empty list throws IndexOutOfBoundsException.
 */
package app.http

import club.dratenia.mgvoice.core.media.ImageInfo

internal class FirstImageMapper : (ArrayList<ImageInfo>) -> ImageInfo {
    override fun invoke(images: ArrayList<ImageInfo>): ImageInfo {
        return images[0]
    }
}
