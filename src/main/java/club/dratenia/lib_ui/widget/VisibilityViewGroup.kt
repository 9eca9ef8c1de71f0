/*
 * A FrameLayout that notifies its listener on every setVisibility call.
 */
package club.dratenia.lib_ui.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class VisibilityViewGroup @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    var layoutVisiblityListener: LayoutVisibilityListener? = null

    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        // Runs after super, so the listener sees the new value, and it fires even when the value
        // is unchanged.
        layoutVisiblityListener?.onVisibilityChanged()
    }

    interface LayoutVisibilityListener {
        fun onVisibilityChanged()
    }

}
