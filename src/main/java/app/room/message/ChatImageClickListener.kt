/*
 * When one chat image is clicked, opens an image viewer over every image message in the provider's
 * data, starting at the clicked image.
 */
package app.room.message

import android.graphics.Rect
import android.view.View
import app.common.getScreenRect
import c6.ImagePickerLauncher
import club.dratenia.mgvoice.core.media.ImageInfo
import club.dratenia.mgvoice.m_room.model.message.RoomChatImageMessage
import club.dratenia.mgvoice.m_room.room.widget.MessageImageView

class ChatImageClickListener(
    private val provider: ChatImageProvider,
    private val imageView: MessageImageView,
    private val message: RoomChatImageMessage
) : View.OnClickListener {
    override fun onClick(view: View) {
        val list = arrayListOf<ImageInfo>()
        // Only RoomChatImageMessage items are kept, in data order, so indices in list follow the
        // order of image messages rather than adapter positions.
        val list1 = provider.mData.filterIsInstance<RoomChatImageMessage>()
        val currentImage = message
        list1.forEach {
            val thumb = it.thumbUrl
            val image = it.imageUrl
            // The full-size url is stored as bigUrl so the clicked message can be found by it
            // below.
            list.add(ImageInfo(thumb, it.width.toInt(), it.height.toInt()).apply { bigUrl = image })
        }

        // Every entry gets the same rect: the clicked view's screen bounds, or an empty Rect when
        // getScreenRect returns null.
        val rects: Array<Rect> = Array(list.size) { getScreenRect(imageView) ?: Rect() }

        // Matches the first equal imageUrl, so if two messages share a url the earlier one is
        // chosen; the result is -1 if none matches.
        val index = list.indexOfFirst { it.bigUrl == currentImage.imageUrl }

        ImagePickerLauncher.startImageDelete(provider.mContext, list, index, 231, null, 0, rects)
    }
}
