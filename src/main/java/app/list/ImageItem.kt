/*
 * Wraps an ImageInfo as a list entry of item type 0, with a mutable index.
 */
package app.list

import club.dratenia.mgvoice.core.media.ImageInfo
import com.chad.library.adapter.base.entity.MultiItemEntity

class ImageItem(val imageBean: ImageInfo) : MultiItemEntity {
    var index = 0
    override fun getItemType(): Int = 0
}
