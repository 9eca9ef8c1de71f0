/*
 * Draws a level badge: an icon chosen by the level's tens digit, stretched to the view bounds,
 * with the level number in white on top. Under RTL the icon is flipped horizontally, and the text
 * is moved to a different start position. Setting level replaces the lazy drawable, so the next
 * draw resolves the icon for the new level. onMeasure fixes the width as a multiple of the height.
 * Subclasses can change the icon mapping by overriding getLevelIconResource, but onDraw and
 * onMeasure are final.
 */
package club.dratenia.mgvoice.core.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.text.TextPaint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import androidx.annotation.DrawableRes
import androidx.core.content.res.ResourcesCompat
import app.common.context.AppContextHolder
import club.dratenia.mgvoice.R
import app.common.resource.ResourceHelper
import app.chat.view.isRtl
import app.image.dp

open class RoomUserLevelView(
        context: Context, attrs: AttributeSet?) :
        View(context, attrs, 0) {
    var level: Int = 0
        set(value) {
            field = value
            // A fresh lazy makes getLevelIconResource run again with the new level; the old lazy
            // would keep returning the first icon it resolved.
            levelDrawableLazy = lazy { ResourceHelper.getDrawable(getLevelIconResource()) }
            invalidate()
        }

    var textPaint = TextPaint()
    var textBounds = Rect()
    private val textColor = Color.WHITE
    var drawableBounds = Rect()

    /**
     * Computed once when the view is constructed, and reused on every draw.
     */
    private val mirrored = isRtl(context, this)

    init {

        if (!isInEditMode) {
            textPaint.textAlign = Paint.Align.LEFT
            textPaint.isAntiAlias = true
            textPaint.color = textColor
            textPaint.textSize = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 7f,
                    resources.displayMetrics
            )
            try {
                // The font is loaded through the application context, not through the view's
                // context.
                val typeface = ResourcesCompat.getFont(AppContextHolder.appContext,
                        R.font.youshebiaotihei)
                textPaint.typeface = typeface
            } catch (e: Exception) {
                // keep the default typeface
            }
        }
    }

    /**
     * Resolved from the level at first draw; a level change resolves the icon again.
     */
    private var levelDrawableLazy = lazy { ResourceHelper.getDrawable(getLevelIconResource()) }

    private val levelDrawable: Drawable? get() = levelDrawableLazy.value

    final override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (level <= 0) return

        levelDrawable?.let {
            // The operator call is Rect.set(0, 0, width, height), so the icon fills the whole
            // view.
            drawableBounds[0, 0, width] = height

            it.bounds = drawableBounds
            if (mirrored) {
                // Scaling x by -1 and then translating by the width maps x to width - x. With
                // width 72, 0 goes to 72 and 72 goes to 0, so the icon is flipped within the same
                // bounds.
                val matrix = Matrix()
                matrix.setScale(-1f, 1f)
                matrix.postTranslate(drawableBounds.width().toFloat(), 0f)

                // save and restore limit the flip to the icon, so the number drawn afterwards is
                // not mirrored.
                canvas.save()
                canvas.concat(matrix)

                it.bounds = drawableBounds
                it.draw(canvas)

                canvas.restore()
            } else {
                it.draw(canvas)
            }

            val levelDesc = level.toString()

            // Three-digit levels shrink the text by 5%. At a height of 28 the size is 21px below
            // 100 and 19.95px from 100 up.
            if (level < 100) {
                textPaint.textSize = measuredHeight * 0.75f
            } else {
                textPaint.textSize = measuredHeight * 0.75f * 0.95f
            }

            textPaint.getTextBounds(levelDesc, 0, levelDesc.length, textBounds)
            // The text-bounds box is centred vertically and the baseline goes at its bottom, plus
            // 1dp. For example, height 28 and text height 15 give 6.5 + 15 = 21.5, plus 1dp.
            val y = (measuredHeight - textBounds.height()) / 2f + textBounds.height() + 1.dp
            var x = 0f
            // x is the left edge of left-aligned text, a fraction of the width chosen by digit
            // count and direction. At width 72: in LTR, level 5 gives 36 and level 150 about 30.7;
            // in RTL, level 5 gives 18, level 50 about 9.3 and level 150 about 6.7.
            if (mirrored) {
                x = if (this.level < 10) {
                    (0.25f * width)
                } else if (this.level < 100) {
                    width * 0.12962963f
                } else {
                    width * 0.09259259f
                }
            } else {
                x = if (this.level < 100) {
                    (0.5f * width)
                } else {
                    width * 0.42592594f
                }
            }

            textPaint.style = Paint.Style.FILL
            textPaint.strokeWidth = 0f
            textPaint.color = textColor
            canvas.drawText(level.toString(), x, y, textPaint)
        }
    }

    // One icon per ten levels; negative levels use the first icon, 110 and above the last.
    @DrawableRes
    open fun getLevelIconResource(): Int {
        if (level < 0) return R.drawable.room_ic_user_level_1
        // Integer division picks the bucket. For example, level 57 gives 5 and the level_6 icon.
        return when (level / 10) {
            0 -> R.drawable.room_ic_user_level_1

            1 -> R.drawable.room_ic_user_level_2

            2 -> R.drawable.room_ic_user_level_3

            3 -> R.drawable.room_ic_user_level_4

            4 -> R.drawable.room_ic_user_level_5

            5 -> R.drawable.room_ic_user_level_6

            6 -> R.drawable.room_ic_user_level_7

            7 -> R.drawable.room_ic_user_level_8

            8 -> R.drawable.room_ic_user_level_9

            9 -> R.drawable.room_ic_user_level_10

            10 -> R.drawable.room_ic_user_level_11

            else -> R.drawable.room_ic_user_level_12
        }
    }

    final override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // getDefaultSize uses an exact or at-most height from the spec, or the suggested minimum
        // otherwise. The width spec is ignored: a height of 28 gives a width of 72.
        val defalutVale =
                getDefaultSize(suggestedMinimumHeight, heightMeasureSpec)

        setMeasuredDimension((2.5714285f * defalutVale).toInt(), defalutVale)
    }

    companion object {
        const val DEFAULT_VALUE = 0

    }


}
