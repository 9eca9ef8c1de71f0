/*
 * Fills an SVGA dynamic entity with the pair's user bitmap and crystal bitmap, then asks the gift
 * view to show the banner with the "1125:300" size string. Nothing is set or shown if the view no
 * longer reports this timeMs and autoHide request as current.
 */
package app.gift4

import android.graphics.Bitmap
import club.dratenia.mgvoice.gift.widget.AbsAlphaVideoGiftView
import com.opensource.svgaplayer.SVGADynamicEntity
import com.opensource.svgaplayer.SVGAVideoEntity

class CrystalGiftAction(private val timeMs: Long,
                        private val view: AbsAlphaVideoGiftView,
                        private val layerBuilder: SVGADynamicEntity,
                        private val layer: SVGAVideoEntity?,
                        private val autoHide: Boolean) : Function1<Pair<Bitmap, Bitmap>, Unit> {
    override fun invoke(p1: Pair<Bitmap, Bitmap>) {
        if (!view.isCurrentRequest(timeMs, autoHide)) return
        val (user, crystal) = p1
        layerBuilder.setDynamicImage(user, "user")
        layerBuilder.setDynamicImage(crystal, "crystal")
        view.showSvgaBanner(layer, layerBuilder, "1125:300", autoHide)
    }
}
