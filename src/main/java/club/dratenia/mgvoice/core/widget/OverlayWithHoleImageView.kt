/*
 * An image view that, once holeRect is set, covers whatever it has drawn with a translucent colour
 * fill. It then clears a rounded rectangle in that fill to leave a see-through hole.
 */
package club.dratenia.mgvoice.core.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import club.dratenia.mgvoice.R
import qsbk.app.chat.common.support.appcompat.widget.AppCompatImageViewWrapper

@SuppressLint("DrawAllocation")
class OverlayWithHoleImageView(context: Context, attrs: AttributeSet?) : AppCompatImageViewWrapper(context, attrs, 0) {
    var holeRect: Rect? = null  // 挖空的矩形
    var cornerRadius: Float = 0f

    /**
     * Both holeRect and cornerRadius are plain properties, so changing them does not trigger a
     * redraw until something invalidates the view. The Paint is created on every draw, which the
     * class-level lint suppression covers.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        holeRect?.let { rect ->
            val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                color = resources.getColor(R.color.black_70_percent_transparent)
                style = Paint.Style.FILL
            }

            canvas.drawPaint(paint)

            // 清除目标区域（挖空）
            paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
            val rectF = RectF(rect)
            canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, paint)
        }
    }
}
