/*
 * Binds an image chat message row. It binds the sender, sizes the image view from the thumbnail's
 * aspect ratio, and loads the thumbnail with an upload placeholder. It then attaches a click
 * listener that opens the viewer over all image messages in this provider's data.
 */
package app.room.message

import app.room.adapter.RoomMemberCallback
import app.binding2.ImagePipelineInitializer
import app.common2.RoomMessageProvider
import app.image.DpConverter as DensityUtils
import club.dratenia.lib_ui.widget.recyclerview.LifecycleViewHolder
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.m_room.model.message.RoomChatImageMessage
import club.dratenia.mgvoice.m_room.room.widget.MessageImageView
import com.chad.library.adapter.base.BaseViewHolder
import kotlin.math.max

/**
 * 图片聊天信息内容
 */
class ChatImageProvider(
    callback: RoomMemberCallback,
    type: Int,
    layoutId: Int
) : RoomMessageProvider(callback, type, layoutId) {

    override fun convert(
        helper: BaseViewHolder,
        item: Any?,
        position: Int
    ) {
        helper as LifecycleViewHolder
        helper.run {
            // A null item ends binding with nothing set on the row.
            val message = item as RoomChatImageMessage? ?: return
            message.user?.let { bindUser(this, it) }
            val imageView = getView<MessageImageView>(R.id.room_message_image_view)
            val requestUrl = message.imageUrl
            val thumbUrl = message.thumbUrl

            // Ratio of thumbnail width to height; below 1 means the image is taller than wide.
            val whRate = message.thumbWidth / message.thumbHeight

            // The long side is set to 130dp and the short side is never made smaller than 73dp.
            val defaultSize = DensityUtils.dpToPx(130F)
            val minimumSize = DensityUtils.dpToPx(73F)
            // 窄图
            if (whRate < 1) {
                // For a tall image the height is fixed at 130dp and the width is scaled by the
                // ratio but kept at least 73dp. For example, at 3x density 130dp is 390px, so a
                // ratio of 0.5 gives a width of 195px, while a ratio of 0.1 gives 39px, which is
                // raised to the 73dp minimum.
                val finalWidth = max((defaultSize * whRate).toInt(), minimumSize)
                // The size is applied only when both dimensions are positive; otherwise the view
                // keeps the layout params it already had from the layout or an earlier bind.
                if (finalWidth > 0 && defaultSize > 0) {
                    imageView.layoutParams.also { it.width = finalWidth;it.height = defaultSize }
                }
                ImagePipelineInitializer.createViewUrlRequest(imageView, thumbUrl).apply { placeholderResId = R.drawable.ic_placeholder_upload_image }.load()
            } else if (whRate > 0) { // 扁长图,宽大于高
                // For a wide image the width is fixed at 130dp and the height is the width divided
                // by the ratio, kept at least 73dp. For example, 390px with a ratio of 2 gives a
                // height of 195px.
                val finalHeight = max((defaultSize / whRate).toInt(), minimumSize)
                if (defaultSize > 0 && finalHeight > 0) {
                    imageView.layoutParams.also { it.width = defaultSize;it.height = finalHeight }
                }
                ImagePipelineInitializer.createViewUrlRequest(imageView, thumbUrl).apply { placeholderResId = R.drawable.ic_placeholder_upload_image }.load()
            } else {
                if (defaultSize > 0 && defaultSize > 0) {
                    imageView.layoutParams.also { it.width = defaultSize;it.height = defaultSize }
                }
                ImagePipelineInitializer.createViewUrlRequest(imageView, thumbUrl).apply { placeholderResId = R.drawable.ic_placeholder_upload_image }.load()
            }

            // A new listener is created on each bind with the current message, so a recycled view
            // opens the viewer at the message it now shows.
            imageView.setOnClickListener(ChatImageClickListener(this@ChatImageProvider, imageView, message))
        }

    }
}
