/*
 * When invoked with a sent image, it passes the big image URL and size to the controller's
 * onGiftSent. It then closes the more-operations dialog if one is open and posts a
 * send_image_success event.
 */
package app.room.action

import app.room.contract.RoomController
import club.dratenia.mgvoice.core.media.ImageInfo
import eventbus.EventBus

class ImageSendCallback(
    val controller: RoomBottomPresenter,
    val sender: RoomController
) : (ImageInfo) -> Unit {
    override fun invoke(image: ImageInfo) {
        val url = image.bigImageUrl
        val width = image.width
        val height = image.height
        sender.onGiftSent(width, height, url)
        controller.moreOperateDialog?.dismiss()
        EventBus.post("room_behavior", "send_image_success")
    }
}
