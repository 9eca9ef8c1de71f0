package club.dratenia.lib_ui.widget

import android.content.Context
import android.util.AttributeSet
import club.dratenia.mgvoice.common.baseui.BaseImageView

/**
 * An image view whose height follows its width: square unless setAspectRatio (width / height)
 * says otherwise. The drawee measures itself by that ratio.
 */
open class AspectRatioImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : BaseImageView(context, attrs, defStyle) {

    init {
        aspectRatio = 1f
    }
}
