package app.image

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader

object BitmapUtils {

    /**
     * A mutable ARGB_8888 copy of bitmap, owned by the caller (it may draw on it or recycle it).
     */
    @JvmStatic
    fun copyBitmap(bitmap: Bitmap): Bitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true)

    /**
     * Scales the bitmap to width x height. A null or recycled bitmap, or a size under 1, gives null;
     * a bitmap already of that size is returned as it is.
     */
    @JvmStatic
    fun scaleBitmap(width: Int, height: Int, bitmap: Bitmap?): Bitmap? {
        if (bitmap == null || bitmap.isRecycled || width <= 0 || height <= 0) {
            return null
        }
        if (bitmap.width == width && bitmap.height == height) {
            return bitmap
        }
        return Bitmap.createScaledBitmap(bitmap, width, height, true)
    }

    /**
     * Draws the bitmap clipped to a rectangle with corners of cornerRadius, the size of the bitmap,
     * and a white border borderWidth wide along its edge when borderWidth is above 0.
     */
    @JvmStatic
    fun round(cornerRadius: Int, borderWidth: Int, bitmap: Bitmap): Bitmap {
        val output = Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(output)
        val rect = RectF(0f, 0f, bitmap.width.toFloat(), bitmap.height.toFloat())
        val radius = cornerRadius.toFloat()
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.shader = BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        canvas.drawRoundRect(rect, radius, radius, paint)
        if (borderWidth > 0) {
            val half = borderWidth / 2f
            val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG)
            borderPaint.style = Paint.Style.STROKE
            borderPaint.strokeWidth = borderWidth.toFloat()
            borderPaint.color = Color.WHITE
            rect.inset(half, half)
            val borderRadius = (radius - half).coerceAtLeast(0f)
            canvas.drawRoundRect(rect, borderRadius, borderRadius, borderPaint)
        }
        return output
    }
}
