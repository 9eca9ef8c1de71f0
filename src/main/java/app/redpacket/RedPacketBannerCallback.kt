/*
 * Receives a loaded avatar bitmap and, while the red packet dialog is still attached, puts it and
 * the stored number bitmap into the SVGA dynamic entity, then plays the top banner animation with
 * them.
 */
package app.redpacket

import android.graphics.Bitmap
import club.dratenia.mgvoice.m_room.room.dialog.red_packet.RoomRedPacketDialog
import com.opensource.svgaplayer.SVGADynamicEntity
import com.opensource.svgaplayer.SVGAVideoEntity

class RedPacketBannerCallback(
    private val it: RoomRedPacketDialog,
    private val avatarLoader: SVGADynamicEntity,
    private val bitmap: Bitmap,
    private val svgaSource: SVGAVideoEntity

) : (Bitmap) -> Unit {
    override fun invoke(bitmap: Bitmap) {
        // A load that finishes after the dialog is removed draws nothing.
        if (it.isAdded) {
            it.binding?.run {
                avatarLoader.setDynamicImage(bitmap, "user_l")
                avatarLoader.setDynamicImage(this@RedPacketBannerCallback.bitmap, "number")
                svgaTopBannerPreview?.setVideoItem(
                    this@RedPacketBannerCallback.svgaSource,
                    avatarLoader
                )
                svgaTopBannerPreview?.startAnimation()
            }
        }
    }

}
