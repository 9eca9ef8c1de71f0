/*
 * An abstract frame that defines what a progress button must supply: enabled and disabled
 * backgrounds, a progress bar and a text label. Subclasses provide all four, and this class adds
 * no behaviour of its own.
 */
package club.dratenia.mgvoice.core.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView

abstract class ProgressButton : FrameLayout {
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    abstract val enableBg: Drawable
    abstract val disableBg: Drawable
    abstract var progressBar: ProgressBar
    abstract var contentView: TextView
}
