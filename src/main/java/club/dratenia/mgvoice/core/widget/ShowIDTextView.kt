/*
 * Shows a user's ID in one of three styles: a plain prefixed ID, a bold orange beauty ID, or a
 * noble beauty ID whose gradient shader sweeps across the text. onSizeChanged creates the gradient
 * and its matrix once, at the first size with a positive width while beautyStyled is set. After
 * that, each onDraw moves the gradient and schedules the next frame for as long as beautyStyled
 * holds. applyUserIdStyle clears the flag and the shader first.
 */
package club.dratenia.mgvoice.core.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Matrix
import android.graphics.Shader
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import app.common.context.AppContextHolder
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.arouter.provider.usercenter.User

class ShowIDTextView(
   context: Context, attrs: AttributeSet?
) :
        AppCompatTextView(context, attrs, android.R.attr.textViewStyle) {
    private var shaderMatrix:Matrix? = null
    private var gradient:LinearGradient? = null
    private var shimmerOffset = 0
    private var beautyStyled = false


    /**
     * 靓号
     */
    fun setBeautyIdStyle(animate: Boolean) {
        setTypeface(Typeface.DEFAULT_BOLD)
        setTextColor(ContextCompat.getColor(AppContextHolder.appContext, R.color.color_FF9A00))
        if (animate) {
            beautyStyled = true
        }
    }

    fun applyUserIdStyle(user: User, defaultIdTextColor: Int?) {
        // Reset first, so a view previously styled for another user loses the gradient and the
        // animation.
        beautyStyled = false
        paint.shader = null
        if (user.isBeautyId || user.isNobleBeautyId) {
            setTypeface(Typeface.DEFAULT_BOLD)
            setTextColor(ContextCompat.getColor(AppContextHolder.appContext, R.color.color_FF9A00))
            text = user.showId
            if (user.isNobleBeautyId) {
                beautyStyled = true
                // Assigns whatever gradient exists, which is null until onSizeChanged has run with
                // the flag set.
                paint.shader = gradient
            }
        } else {
            // A null default colour falls back to the primaryText colour.
            setTextColor(defaultIdTextColor ?: ContextCompat.getColor(AppContextHolder.appContext, R.color.primaryText))
            setTypeface(Typeface.DEFAULT)
            text = user.showIdWithPrefix()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (beautyStyled && shaderMatrix != null) {
            // Each frame shifts the gradient by 1/20 of the width and wraps past twice the width
            // back to minus the width. At width 200 it steps by 10 from -190 to 410, which is 61
            // frames, before resetting.
            shimmerOffset += measuredWidth / 20
            if (shimmerOffset > measuredWidth * 2) {
                shimmerOffset = -measuredWidth
            }
            shaderMatrix!!.setTranslate(shimmerOffset * 1.0f, 0f)
            gradient!!.setLocalMatrix(shaderMatrix)
            // 1000 / 60L uses integer division, so the frame delay is 16ms. The loop stops once
            // beautyStyled is false.
            postInvalidateDelayed(1000 / 60.toLong())
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        if (beautyStyled && w > 0 && shaderMatrix == null) {
            // The gradient spans 0..w and starts and ends at the text's current default colour,
            // with three fixed colours between. CLAMP extends the end colours beyond that range.
            gradient = LinearGradient(
                0f, 0f, w * 1.0f, 0f, intArrayOf(
                    textColors.defaultColor, Color.parseColor("#FFEC00"),
                    Color.parseColor("#DA0AFF"), Color.parseColor("#E70620"),
                    textColors.defaultColor
                ), null, Shader.TileMode.CLAMP
            )
            paint.shader = gradient
            shaderMatrix = Matrix()
        }
    }
}
