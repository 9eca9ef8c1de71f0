/*
 * Puts the pair's two bitmaps into the "user_l" and "user_r" slots and the optional number bitmap
 * into "number". It then shows the banner with the "267:82" size string.
 */
package app.gift4

import android.graphics.Bitmap
import club.dratenia.mgvoice.gift.widget.AbsAlphaVideoGiftView
import com.opensource.svgaplayer.SVGADynamicEntity
import com.opensource.svgaplayer.SVGAVideoEntity

class DualUserGiftAction(private val view: AbsAlphaVideoGiftView,
                         private val timeMs: Long,
                         private val autoHide: Boolean,
                         private val layerBuilder: SVGADynamicEntity,
                         private val numberBitmap: Bitmap?,
                         private val layer: SVGAVideoEntity?) : Function1<Pair<Bitmap, Bitmap>, Unit> {
    override fun invoke(p1: Pair<Bitmap, Bitmap>) {
        // Stale requests are dropped: if the view no longer reports timeMs and autoHide as
        // current, nothing is set or shown.
        if (!view.isCurrentRequest(timeMs, autoHide)) return
        val (l, r) = p1
        layerBuilder.setDynamicImage(l, "user_l")
        layerBuilder.setDynamicImage(r, "user_r")
        layerBuilder.setDynamicImage(numberBitmap, "number")
        view.showSvgaBanner(layer, layerBuilder, "267:82", autoHide)
    }
}
