/*
 * Scrolls a single text view horizontally by posting itself as a Runnable. Each run moves 5 px and
 * reposts after 40 ms until the visible right edge reaches the end of the text. At the end it
 * either jumps back and loops when repeat is set, or calls scrollFinishCallback. The caller resets
 * currentScrollX and posts the first run.
 */
package club.dratenia.mgvoice.core.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.HorizontalScrollView
import android.view.LayoutInflater
import android.widget.TextView

import app.chat.view.isRtlLocale

import club.dratenia.mgvoice.R

class HorizontalScrollTextView
@kotlin.jvm.JvmOverloads
constructor(context: Context, attr: AttributeSet) :
    HorizontalScrollView(context, attr), Runnable {

    companion object {
        const val DEFAULT_FLAG =
            android.util.DisplayMetrics.DENSITY_DEFAULT / (android.util.DisplayMetrics.DENSITY_DEFAULT * android.util.DisplayMetrics.DENSITY_DEFAULT)
    }

    // The scroll position is kept by this view rather than read from scrollX.
    var currentScrollX = 0

    val contentView: TextView?

    var repeat = false


    // The click listener is put on the inner text view, not on the scroll view.
    var onItemClickListener: OnClickListener? = null
        set(value) {
            field = value
            contentView?.setOnClickListener(value)
        }

    var scrollFinishCallback: (() -> Unit)? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.scroll_layout, this)
        contentView = findViewById(R.id.tv_content)
        contentView?.rotation = 0f
        rotation = 0f
        // Under an RTL locale both the container and the text are turned 180 degrees: the
        // container's turn makes the scroll run the other way on screen, and the text's own turn
        // keeps it upright.
        if (isRtlLocale()) {
            contentView?.rotation = 180f
            rotation = 180f
        }
    }

    private fun getParentWidth(): Int {
        // The visible width less 8 px.
        return measuredWidth - 8
    }

    override fun run() {
        currentScrollX += 5
        val contentWidth = contentView?.width ?: 0
        scrollTo(currentScrollX, 0)
        // The end is reached when the position plus the visible width covers the text. For
        // example, 600 px of text in a 308 px view ends once currentScrollX reaches 300, after 60
        // ticks or about 2.4 s. Text shorter than the view ends on the first tick.
        if ((currentScrollX + getParentWidth()) >= contentWidth) {
            if (repeat) {
                scrollTo(0, 0)
                currentScrollX = 0
                removeCallbacks(this)
                postDelayed(this, 40)
            } else {
                // Without repeat no further run is posted, so the callback fires once for each
                // scroll that is started.
                scrollFinishCallback?.invoke()
            }
        } else {
            postDelayed(this, 40)
        }
    }
}
