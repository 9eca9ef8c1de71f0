/*
 * True when the image list has at least one entry.
 */
package app.http

import club.dratenia.mgvoice.core.media.ImageInfo

internal class NotEmptyCheck : (ArrayList<ImageInfo>) -> Boolean {
    override fun invoke(images: ArrayList<ImageInfo>): Boolean = !images.isEmpty()
}
