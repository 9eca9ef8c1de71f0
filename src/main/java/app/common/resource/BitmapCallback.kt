/*
 * Plays the wish-finish SVGA animation on the given dialog with the supplied bitmap. A host
 * context that is not an Activity still plays it, and a finishing Activity skips it.
 */
package app.common.resource

import android.app.Activity
import android.graphics.Bitmap
import app.chat.view.showView

class BitmapCallback(private val target: WishFinishDialog) : (Bitmap) -> Unit {

    override fun invoke(bitmap: Bitmap) {
        val activity = target.hostContext() as? Activity
        if (activity == null || !activity.isFinishing) {
            target.svgaView?.showView()
            target.svgaView?.listener = WishFinishDialog.WishFinishCallback(target, bitmap)
            target.svgaView?.loadAsset("svga/wish_finish.svga")
        }
    }
}
