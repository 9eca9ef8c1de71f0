package club.dratenia.lib_ui.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * A frame that holds one card-like child (balance bar, rank "create" row, approve-all button).
 */
class ShadowLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle)
