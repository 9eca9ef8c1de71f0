/*
 * Reports item positions in a linear list that have just become fully visible to
 * statShowItemEvent, each time scrolling stops. The last reported fully visible range is kept in
 * firstVisiblePosition and lastVisiblePosition. Only positions outside that range, on the side the
 * list moved toward, are passed on, and each is filtered by shouldReport.
 */
package club.dratenia.lib_ui.widget

import android.content.Context
import android.util.AttributeSet

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import club.dratenia.lib_ui.widget.recyclerview.LifecycleRecyclerView

import listener.StatShowItemEvent

/**
 * 实现曝光统计的recyclerView
 */
open class StatRecyclerView(context: Context, attrs: AttributeSet? = null) :
    LifecycleRecyclerView(context, attrs) {

    var statShowItemEvent: StatShowItemEvent? = null

    @JvmField var firstVisiblePosition = UNSET
    @JvmField var lastVisiblePosition = UNSET

    init {
        addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    reportVisibleItems()
                }
            }
        })
    }

    /**
     * 上报可见的item
     */
    fun reportVisibleItems() {
        val event = statShowItemEvent ?: return
        if (!event.isStatEnabled) {
            return
        }

        val lm = layoutManager as? LinearLayoutManager ?: return
        // 将要展示的
        val firstCompletelyPosition = lm.findFirstCompletelyVisibleItemPosition()
        val lastCompletelyPosition = lm.findLastCompletelyVisibleItemPosition()

        //刚展示的
        val firstVisibilityPosition = lm.findFirstVisibleItemPosition()
        val lastVisibilityPosition = lm.findLastVisibleItemPosition()

        var startPos: Int
        var endPos: Int
        when {
            // Forward or first pass, where the stored start is at or before the first visible
            // item. With a stored range of 0..4 and a new full range of 3..7, the start moves to 5
            // and 5..7 are reported. With the unset range of -1..-1 and a new range of 0..4, all
            // of 0..4 are reported.
            firstVisiblePosition <= firstVisibilityPosition -> {
                if (lastVisiblePosition >= lastCompletelyPosition) {
                    return
                }
                startPos = firstCompletelyPosition
                endPos = lastCompletelyPosition
                if (startPos <= lastVisiblePosition) {
                    startPos = lastVisiblePosition + 1
                }
            }
            // Backward pass. With a stored range of 5..9 and a new full range of 2..6, the end is
            // clipped to 4 and 2..4 are reported.
            firstVisiblePosition > firstCompletelyPosition -> {
                startPos = firstCompletelyPosition
                endPos = lastCompletelyPosition
                if (endPos >= firstVisiblePosition) {
                    endPos = firstVisiblePosition - 1
                }
            }
            else -> {
                return
            }
        }
        // LinearLayoutManager returns -1 when no item is fully visible.
        if (startPos == UNSET) {
            return
        }

        if (endPos < startPos) {
            return
        }

        for (pos in startPos..endPos) {
            if (statShowItemEvent?.shouldReport(pos) == true) {
                statShowItemEvent?.report(pos)
            }
        }

        // Reached only after a report pass, so every early return keeps the old stored range.
        firstVisiblePosition = firstCompletelyPosition
        lastVisiblePosition = lastCompletelyPosition


    }

    override fun onDetachedFromWindow() {
        // Clearing the event stops further reports until it is reassigned.
        statShowItemEvent = null
        super.onDetachedFromWindow()
    }

    companion object {
        private const val UNSET = -1
    }
}
