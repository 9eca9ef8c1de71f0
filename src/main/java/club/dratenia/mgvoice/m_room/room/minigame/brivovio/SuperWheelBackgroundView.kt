/*
 * Fills its whole area with a bitmap tiled from a drawable resource. The bitmap is decoded once,
 * when the view is built, and held by the paint's shader, so each draw only fills a rectangle the
 * size of the view.
 */
package club.dratenia.mgvoice.m_room.room.minigame.brivovio

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import club.dratenia.mgvoice.R

class SuperWheelBackgroundView(context: Context, attrs: AttributeSet?) : View(context, attrs, 0) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)

    init {
        val bitmap = BitmapFactory.decodeResource(
            resources,
            R.drawable.super_wheel_bg_gradual
        )
        // REPEAT on both axes tiles the image when the view is larger than the bitmap.
        val shader = BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT)
        paint.shader = shader
    }

    override fun onDraw(canvas: Canvas) {
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), paint)
    }
}
