/*
 * Avatar bitmap helpers. One draws a single line of text centered in a new ARGB bitmap. The other
 * loads a remote image as an Observable of Bitmap, leaving the actual loading and scaling to
 * ScaledImageLoadAction.
 */
package app.util3

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.text.TextPaint
import android.text.TextUtils
import app.image.DpConverter
import app.common.context.AppContextHolder
import c6.ImageUtils
import io.reactivex.rxjava3.core.Observable

internal object AvatarBitmapUtils {
    private val defaultAvatarSize: Int = DpConverter.dp(40)

    object TextBitmapFactory {

        fun createTextBitmap( width: Int, height: Int,
                              textColor: Int, textSize: Float, text: String):Bitmap {
            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            val c = Canvas(bitmap)
            val p = TextPaint(TextPaint.ANTI_ALIAS_FLAG)
            p.color = textColor
            p.textSize = textSize
            p.isFakeBoldText = false
            p.textAlign = Paint.Align.CENTER
            var textWidth = width.toFloat()
            // Text wider than the bitmap is cut at the end with an ellipsis, so it always fits on
            // one line.
            val textStr = TextUtils.ellipsize(text, p, textWidth, TextUtils.TruncateAt.END).toString()
            val fm = p.fontMetrics
            // Moves the baseline so the glyph box is vertically centered. With height 100, top -30
            // and bottom 8: (38/2 - 8) = 11, so the baseline sits at y 61.
            val offsetY = height / 2f + ((fm.bottom - fm.top) / 2 - fm.bottom)
            // With CENTER alignment, an x of half the width centers the text horizontally.
            c.drawText(textStr, textWidth / 2f, offsetY, p)
            return bitmap
        }

        @JvmOverloads
        fun loadImage(
                context: Context = AppContextHolder.getAppContext(),
                url: String,
                width: Int, height: Int = 0,
                scaleMode: Int = 0,
                cornerRadius: Int = defaultAvatarSize): Observable<Bitmap> {
            // The URL is resized with width for both dimensions. height only reaches the load
            // action.
            val sizedUrl = ImageUtils.resizeImageUrl(width, width, url)
            return Observable.create(ScaledImageLoadAction(context, sizedUrl, width, height, scaleMode, cornerRadius))
        }
    }
}
