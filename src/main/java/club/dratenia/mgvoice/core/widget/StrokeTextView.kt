/*
 * Draws outlined text by keeping a second TextView, built from the same attributes, whose paint is
 * FILL_AND_STROKE in strokeColor. This view draws that copy under its own text. It is not attached
 * as a child: this view feeds it text and layout params, then measures, lays out and draws it, in
 * that order, alongside its own passes.
 */
package club.dratenia.mgvoice.core.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import app.common.context.AppContextHolder
import club.dratenia.mgvoice.R

class StrokeTextView constructor(
        context: Context, attrs: AttributeSet?
) : AppCompatTextView(context, attrs, 0) {
    private var strokeView: TextView? = null
    var strokeColor: Int = ContextCompat.getColor(AppContextHolder.appContext, R.color.color_FFDB9D)
        set(value) {
            field = value
            strokeView?.setTextColor(strokeColor)
            invalidate()
        }
    var strokeWidth = 2
        set(value) {
            field = value
            strokeView?.let {
                val paint = it.paint
                paint?.strokeWidth = field.toFloat()
            }
        }

    init {
        /**
         * default attr
         */
        val a = context.obtainStyledAttributes(attrs, R.styleable.StrokeTextView)
        // Defaults are the color_FFDB9D colour and a 2px width.
        strokeColor = a.getColor(R.styleable.StrokeTextView_strokeColor, ContextCompat.getColor(AppContextHolder.appContext, R.color.color_FFDB9D))
        strokeWidth = a.getDimensionPixelSize(R.styleable.StrokeTextView_strokeWidth, 2)
        a.recycle()
        /**
         * create empty stroke text view`s layout Style.clone the TextView Style.
         */
        strokeView = TextView(context, attrs, 0)
        strokeView?.let { strokeView ->
            val paint = strokeView.paint
            paint.strokeWidth = strokeWidth.toFloat()
            paint.style = Paint.Style.FILL_AND_STROKE
            strokeView.setTextColor(strokeColor)
            // Gravity is copied once, at construction.
            strokeView.gravity = this.gravity
        }
    }

    public override fun onDraw(canvas: Canvas) {
        // The outlined copy is drawn first and the normal text on top, so only the part of the
        // stroke outside the glyphs stays visible.
        strokeView?.draw(canvas)
        super.onDraw(canvas)
    }

    public override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        strokeView?.layout(l, t, r, b)
        super.onLayout(changed, l, t, r, b)
    }


    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val str = strokeView?.text
        // set strokeView text
        if (str == null || !str.equals(text)) {
            strokeView?.text = text
            postInvalidate();
        }
        strokeView?.measure(widthMeasureSpec, heightMeasureSpec)
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    override fun setLayoutParams(lp: ViewGroup.LayoutParams?) {
        strokeView?.layoutParams = lp
        super.setLayoutParams(lp)
    }
}
