/*
 * Waits for the gift carousel to stop scrolling, then asks it for the position now at its center.
 * It stores that position in the activity's gift adapter and redraws the list, so every item
 * restyles around the new center.
 */
package app.room.ui2

import androidx.recyclerview.widget.RecyclerView
import club.dratenia.mgvoice.m_userhome.cp.bind.CpBindActivity
import club.dratenia.mgvoice.m_userhome.cp.widgets.CircleRecyclerView

/**
 * 个人主页-互动CP-圆盘滚动监听
 */
class CircleScrollListener(
    private val recyclerView: CircleRecyclerView,
    private val activity: CpBindActivity
) :
    RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(view: RecyclerView, newState: Int) {
        super.onScrollStateChanged(view, newState)

        if (newState != RecyclerView.SCROLL_STATE_IDLE)
            return
        val it = recyclerView.getCenterPosition()
        // A result of -1 is skipped, so the adapter keeps its previous centerIndex.
        if (it != -1) {
            activity.giftAdapter?.centerIndex = it
            // A full refresh is needed because every bound item's scale, alpha and offset depend
            // on centerIndex.
            activity.giftAdapter?.notifyDataSetChanged()
        }

    }
}
