/*
 * Concrete subscribe card whose taps are ignored while the public blocked flag is true; the flag
 * starts as false.
 */
package club.dratenia.mgvoice.core.widget.subscribe

import android.content.Context
import android.util.AttributeSet

class SubscribeActivityView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet?) :
    BaseSubscribeActivityView(context, attributeSet, 0) {

    var blocked = false

    override fun isBlocked(): Boolean {
        return blocked
    }
}
