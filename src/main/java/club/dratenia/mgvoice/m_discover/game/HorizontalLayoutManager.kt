/*
 * A LinearLayoutManager that scrolls horizontally and never vertically; the winners strip uses it.
 */
package club.dratenia.mgvoice.m_discover.game

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

class HorizontalLayoutManager(context: Context?, orientation: Int, reverseLayout: Boolean) :
    LinearLayoutManager(context, orientation, reverseLayout) {
    // Horizontal, and false keeps the item order unreversed.
    constructor(context: Context?) : this(context, HORIZONTAL, false)

    override fun canScrollHorizontally(): Boolean {
        return true
    }

    override fun canScrollVertically(): Boolean {
        return false
    }
}
