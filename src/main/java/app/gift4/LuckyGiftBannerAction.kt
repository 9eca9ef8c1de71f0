/*
 * Builds a gift banner from three bitmaps (two users and a gift) plus an optional number bitmap,
 * then shows it through the gift view. For lucky gift messages it also renders a title text
 * bitmap, formatted with the total multiple and the coin total, into the "text" slot. In that case
 * it changes the size string from "1125:300" to "1125:380".
 */
package app.gift4

import android.graphics.Bitmap
import app.common.formatFloorTwoDecimals
import app.common.resource.ResourceHelper
import app.image.StringFormatter
import app.image.DpConverter
import app.util3.AvatarBitmapUtils
import app.util3.Triple
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.arouter.provider.gift.GiftMessage
import club.dratenia.mgvoice.gift.widget.AbsAlphaVideoGiftView
import com.opensource.svgaplayer.SVGADynamicEntity
import com.opensource.svgaplayer.SVGAVideoEntity

class LuckyGiftBannerAction(private val view: AbsAlphaVideoGiftView,
                            private val timeMs: Long,
                            private val autoHide: Boolean,
                            private val layerBuilder: SVGADynamicEntity,
                            private val numberBitmap: Bitmap?,
                            private val giftMessage: GiftMessage,
                            private val textColor: Int,
                            private val layer: SVGAVideoEntity?) : Function1<Triple<Bitmap, Bitmap, Bitmap>, Unit> {
    override fun invoke(p1: Triple<Bitmap, Bitmap, Bitmap>) {
        // Returns before touching the entity if the view no longer reports this timeMs and
        // autoHide request as current.
        if (!view.isCurrentRequest(timeMs, autoHide)) return
        val u = p1.first
        val r = p1.second
        val g = p1.third
        layerBuilder.setDynamicImage(u, "user_l")
        layerBuilder.setDynamicImage(r, "user_r")
        layerBuilder.setDynamicImage(g, "gift")
        layerBuilder.setDynamicImage(numberBitmap, "number")
        val canvasSize = if (giftMessage.isLuckyGiftMessage()) {
            val bean = giftMessage.giftMessageBean
            // A missing bean falls back to 0 and 0.0, so the title still renders, showing a
            // multiple of 0.
            val multiple = bean?.multipleTotal ?: 0
            val coin = bean?.coinTotal ?: 0.0
            val format1 = ResourceHelper.getStr(R.string.lucky_gift_banner_title)
            val text = StringFormatter.format(format1, multiple, coin.formatFloorTwoDecimals())
            val canvasWidth = 867
            val sw = canvasWidth
            val sh = 75
            val textSize = DpConverter.dpToPx(12).toFloat()
            // The text bitmap is sized 867 by 75 (sw, sh) with a 12dp font converted to pixels,
            // and it is drawn in the textColor given to the constructor.
            val tb = AvatarBitmapUtils.TextBitmapFactory.createTextBitmap(
                sw, sh, textColor, textSize, text
            )
            layerBuilder.setDynamicImage(tb, "text")
            "1125:380"
        } else {
            "1125:300"
        }
        view.showSvgaBanner(layer, layerBuilder, canvasSize, autoHide)
    }
}
