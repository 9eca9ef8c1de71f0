/*
 * Forwards every onScrolled callback to the given ExposureTracker, so visible Exposable holders
 * get onExpose after each scroll step.
 */
package chat.list

import androidx.recyclerview.widget.RecyclerView

/**
 * 寻找列表中可见的Items并且回调
 */
class ScrollDispatchListener(
        private val exposureTracker: ExposureTracker
) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        exposureTracker.reportVisibleItems(recyclerView = recyclerView)

    }
}
