/*
 * Supplies the drawer for the SVGA text slot: each call formats the name through
 * GiftEffectFactory.formatUserName and paints it from the canvas's left edge with the given
 * TextPaint, with its baseline one text size down.
 */
package gift.effect

import android.graphics.Canvas
import android.text.TextPaint
import app.chat.view.isRtlLocale

/**
 * Draws the formatted user name onto the effect frame, mirrored for RTL locales.
 * */
class NameTextDrawer(private val owner: GiftEffectFactory, private val paint: TextPaint, private val name: String) : Function2<Canvas, Int, Boolean> {
    override fun invoke(canvas: Canvas, frameIndex: Int): Boolean {
        val baseY = paint.textSize.toInt()
        val width = canvas.width
        val height = canvas.height
        val s = GiftEffectFactory.formatUserName(name)
        val actualNameWidth = paint.measureText(s).toInt()
        if (owner.isRtlLocale()) {
            // Mirrors around the text's own centre, so a 200 px string flips about x = 100 and
            // stays within 0..200.
            canvas.scale(-1f, 1f, actualNameWidth.toFloat() / 2, paint.textSize / 2)
        }
        canvas.drawText(s, 0f, baseY.toFloat(), paint)
        return false
    }
}
