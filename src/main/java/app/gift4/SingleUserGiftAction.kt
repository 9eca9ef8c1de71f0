/*
 * Sets one user bitmap into "user_l" and the optional number bitmap into "number", then shows the
 * banner with the "267:82" size string, skipping requests the view no longer treats as current.
 */
package app.gift4

import android.graphics.Bitmap
import club.dratenia.mgvoice.gift.widget.AbsAlphaVideoGiftView
import com.opensource.svgaplayer.SVGADynamicEntity
import com.opensource.svgaplayer.SVGAVideoEntity

class SingleUserGiftAction(private val view: AbsAlphaVideoGiftView,
                           private val timeMs: Long,
                           private val autoHide: Boolean,
                           private val layerBuilder: SVGADynamicEntity,
                           private val numberBitmap: Bitmap?,
                           private val layer: SVGAVideoEntity?) : Function1<Bitmap?, Unit> {
    override fun invoke(p1: Bitmap?) {
        if (!view.isCurrentRequest(timeMs, autoHide)) return
        // Precondition: p1 must be non-null, because the !! throws a NullPointerException
        // otherwise.
        layerBuilder.setDynamicImage(p1!!, "user_l")
        layerBuilder.setDynamicImage(numberBitmap, "number")
        view.showSvgaBanner(layer, layerBuilder, "267:82", autoHide)
    }
}
