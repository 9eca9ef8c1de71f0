/*
 * Calls onExpose on each attached view holder in a linear list's visible range that implements
 * Exposable. It does nothing until layoutHolder is set, and ScrollDispatchListener drives it on
 * every scroll.
 */
package chat.list

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 *
 * 可见性跟踪器
 * 为 HolderItem 触发onExpose事件
 */
class ExposureTracker {

    /**
     * 使用 [LayoutManagerHolder] 包裹LayoutManager
     * 请确保 LayoutManager 不能为空
     */
    var layoutHolder: LayoutManagerHolder? = null

    interface Exposable {
        fun onExpose()
    }


    fun reportVisibleItems(recyclerView: RecyclerView) {
        layoutHolder?.let {
            val layoutManager = it.layoutManager
            val first = layoutManager.findFirstVisibleItemPosition()
            val last = layoutManager.findLastVisibleItemPosition()
            // No record of already exposed items is kept, so a holder that stays visible gets
            // onExpose on every call.
            for (position in first..last) {
                val holder = recyclerView.findViewHolderForAdapterPosition(position)
                if (holder != null && holder is Exposable) {
                    holder.onExpose()
                }
            }
        }
    }

    class LayoutManagerHolder(val layoutManager: LinearLayoutManager)
}
