/*
 * An EditText that reads a count text colour and size, plus the platform maxLength, from XML
 * attributes. It sets its own background and attaches a CharCountWatcher that holds a reference to
 * this view. The count values are public vars, so other code can read them.
 */
package club.dratenia.mgvoice.core.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.text.TextPaint
import android.util.AttributeSet
import club.dratenia.lib_ui.widget.SupportLanguageEditText
import club.dratenia.mgvoice.R
import app.chat.helper.CharCountWatcher

class SettingsEditText(context: Context, attrs: AttributeSet?) :
        SupportLanguageEditText(context, attrs, android.R.attr.editTextStyle){
    var currentCount = 0
    var maxLength = Int.MAX_VALUE
    var countTextColor = Color.BLACK
    val result: Rect = Rect()
    var countTextSize = 0

    /**
     * With null attrs the fields keep their defaults: black count colour, size 0 and Int.MAX_VALUE
     * length.
     */
    private fun init(attrs: AttributeSet?) {
        val paint: TextPaint = TextPaint()
        if (attrs != null) {
            // Missing attributes fall back to the textCount colour and the qb_px_14 dimension, and
            // the array is recycled once read.
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.SettingsEditText)
                        countTextColor = typedArray.getColor(R.styleable.SettingsEditText_countTextColor, resources.getColor(R.color.textCount))
            countTextSize =
                    typedArray.getDimensionPixelSize(R.styleable.SettingsEditText_countTextSize, resources.getDimensionPixelOffset(R.dimen.qb_px_14))
            typedArray.recycle()
            // android:maxLength is read through a one-entry attribute array at index 0; if it is
            // absent, the limit stays Int.MAX_VALUE.
            val typedArray1 = context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.maxLength))
            maxLength = typedArray1.getInt(0, Int.MAX_VALUE)
            typedArray1.recycle()
        }
        paint.color = countTextColor
        paint.textSize = countTextSize.toFloat()
        // Set after the superclass constructor, so it replaces any background given in XML.
        setBackgroundResource(R.drawable.bg_edit_text)

        addTextChangedListener(CharCountWatcher(this@SettingsEditText))
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
    }

    /**
     * This block is declared after the fields, so their initializers have already run. Placed
     * earlier, the defaults would overwrite the values read from attributes.
     */
    init {
        // 通过拿到TypedArray来获取xml里面写的自定义参数
        init(attrs)
    }
}
