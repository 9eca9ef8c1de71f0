/*
 * Draws a capsule badge whose colour and icon follow a gender string and whose text is the age.
 * setGenderAndAge stores the values, picks the background colour and icon resource, sets
 * visibility and requests layout. onMeasure derives the icon size, gap and width from the height.
 * onDraw paints the rounded background, then the icon, then the age text beside it.
 */
package club.dratenia.lib_ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View

import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.withTranslation

import club.dratenia.mgvoice.R

class GenderAndAgeView(context: Context, attributes: AttributeSet?) : View(context, attributes, 0) {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    // 字段
    private var age: Int = DEFAULT_VALUE
    private var gender: String? = null
    private val textBounds = Rect()
    private val textPaint = Paint().apply {
        textAlign = Paint.Align.LEFT
        isAntiAlias = true
        color = Color.WHITE
    }
    private var icon: Drawable? = null


    /**
     * Chosen in setGenderAndAge and loaded on every draw; while it is not positive, neither the
     * icon nor the age text is drawn.
     */
    private var iconResId: Int = 0
    private var viewHeight: Int = 0
    private var bgColor: Int = 0
    /**
     * Used both as the icon's side length and as the paint's text size; onMeasure sets it to two
     * thirds of the height.
     */
    private var textSize: Int = DEFAULT_VALUE
    private var iconGap: Int = 0
    private var textWidth: Int = 0

    var mBgBounds: Rect = Rect()

    var mShapeBg: GradientDrawable = GradientDrawable().apply {
        shape = GradientDrawable.RECTANGLE
    }

    init {
        gender = ""
        textPaint.apply {
            textAlign = Paint.Align.LEFT
            isAntiAlias = true
            color = Color.WHITE
        }
    }

    init {
        mShapeBg.shape = GradientDrawable.RECTANGLE
    }

    fun setGenderAndAge(age: Int, gender: String?) {
        // Returns early only when both the gender (null-safe comparison) and the age are
        // unchanged.
        if (TextUtils.equals(gender, this.gender) && age == this.age) {
            return
        }
        this.gender = gender
        this.age = age
        // Colour and icon are matched case-insensitively, and anything else, null included, gets
        // the unknown icon and colour. textSize is zeroed here, but onMeasure assigns it again
        // from the height.
        if ("female".equals(this.gender, true)) {
            bgColor = Color.parseColor("#CCFF4976")
            iconResId = R.drawable.ic_female_white
        } else if ("male".equals(this.gender, true)) {
            bgColor = Color.parseColor("#CC0F9DFF")
            iconResId = R.drawable.ic_male_white
        } else {
            iconResId = R.drawable.ic_gender_unknow
            bgColor = Color.parseColor("#FFFFC17D")
            textSize = DEFAULT_VALUE
        }
        mShapeBg.setColor(bgColor)
        // Visibility compares case-sensitively: gender "Male" with age 0 gets the male colour, yet
        // the view is gone. Exact "male" or "female", or any age above 0, keeps it visible.
        visibility = if ("male" != this.gender && "female" != this.gender && this.age <= 0) GONE else View.VISIBLE
        requestLayout()
    }

    /**
     * A non-positive age renders as empty text and is stored back as 0, so a later call with the
     * same negative age is not treated as unchanged.
     */
    fun getGenderChar(): String = if (age > 0) age.toString() else {
        age = 0
        ""
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        mBgBounds.set(0, 0, measuredWidth, measuredHeight)
        mShapeBg.setColor(bgColor)
        // A radius of half the measured height turns the rectangle into a capsule.
        mShapeBg.setCornerRadius(viewHeight / 2f)
        mShapeBg.bounds = mBgBounds
        mShapeBg.draw(canvas)

        try {
            // A failed load is only logged, and icon keeps the drawable from the previous draw.
            icon = if (iconResId > 0) ResourcesCompat.getDrawable(resources, iconResId, null) else null
        } catch (e: Exception) {
            e.printStackTrace()
        }

        icon?.apply {
            setBounds(0, 0, textSize, textSize)
            // The icon is a textSize square, inset by iconGap from the left and centred
            // vertically.
            canvas.withTranslation(iconGap.toFloat(), (height - textSize) / 2f) {
                draw(canvas)
            }

            //绘制年龄
            val textX = textSize + iconGap
            // The text starts at the icon's right edge. The canvas moves to mid-height, and the
            // baseline sits half of |ascent + descent| below it: ascent -16 and descent 4 give 6
            // px, which centres the glyphs.
            canvas.withTranslation(x = 0f, y = (viewHeight shr 1).toFloat()) {
                // 获取文本度量
                val ascent = textPaint.ascent()
                // 文本基线中点纵坐标
                val baseY: Float = Math.abs(textPaint.descent() + ascent) / 2
                // 绘制文本
                drawText(getGenderChar(), textX.toFloat(), baseY, textPaint)
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val height = MeasureSpec.getSize(heightMeasureSpec)
        viewHeight = height

        // For a 30 px height: gap 6, icon and text size 20, and width 6 + 20 + text width + 6. The
        // height is the spec's size, whatever its mode.
        iconGap = height / 5
        textSize = height * 2 / 3
        textPaint.textSize = textSize.toFloat()

        textPaint.getTextBounds(getGenderChar(), 0, getGenderChar().length, textBounds)
        textWidth = textPaint.measureText(getGenderChar()).toInt()
        val textHeight = textBounds.height()

        if (iconResId > 0) {
            textSize = height * 2 / 3
        }

        val width = iconGap + textSize + textWidth + iconGap
        setMeasuredDimension(
            MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), heightMeasureSpec
        )
    }
}
