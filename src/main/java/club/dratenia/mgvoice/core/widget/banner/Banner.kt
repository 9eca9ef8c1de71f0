/*
 * Hosts a ViewPager2 and drives it from one Runnable posted on this view: attaching, startAutoPlay
 * and a drag all repost it after interval, and detaching removes it. Adapter data changes and page
 * selections feed the attached CustomIndicatorView, and selections and scroll states are then
 * passed on to onPageChangeCallback.
 */
package club.dratenia.mgvoice.core.widget.banner

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

/**
 * A pager of banner pages that turns to the next page every [interval] ms while it is attached
 * and holds more than one page. An attached indicator follows the pages.
 */
class Banner @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val pager = ViewPager2(context)
    private var indicator: CustomIndicatorView? = null
    var interval = 3000L

    /** Told of every page change after the indicator. */
    var onPageChangeCallback: ViewPager2.OnPageChangeCallback? = null

    /**
     * Reposts itself after each run whatever the count, so it keeps ticking with one page and
     * picks up pages added later; e.g. with 3 pages, item 2 wraps to (2+1)%3 = 0.
     */
    val autoPlayTask = object : Runnable {
        override fun run() {
            val count = pager.adapter?.itemCount ?: 0
            if (count > 1) {
                pager.currentItem = (pager.currentItem + 1) % count
            }
            postDelayed(this, interval)
        }
    }

    /**
     * Whole changes, inserts and removals are watched; each refreshes the indicator's count from
     * itemCount.
     */
    private val dataObserver = object : RecyclerView.AdapterDataObserver() {
        override fun onChanged() {
            updateIndicator()
        }

        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) = updateIndicator()

        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) = updateIndicator()
    }

    init {
        addView(pager, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                indicator?.setCurrentIndex(position)
                onPageChangeCallback?.onPageSelected(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
                // A page dragged by hand restarts the wait for the next turn.
                if (state == ViewPager2.SCROLL_STATE_DRAGGING) {
                    restart()
                }
                onPageChangeCallback?.onPageScrollStateChanged(state)
            }
        })
    }

    fun attachIndicator(indicator: CustomIndicatorView?) {
        this.indicator = indicator
        updateIndicator()
    }

    fun setAdapter(adapter: RecyclerView.Adapter<*>) {
        // Drops the observer from the old adapter so its changes no longer reach the indicator;
        // with no old adapter this is skipped.
        pager.adapter?.unregisterAdapterDataObserver(dataObserver)
        pager.adapter = adapter
        adapter.registerAdapterDataObserver(dataObserver)
        updateIndicator()
    }

    private fun updateIndicator() {
        val count = pager.adapter?.itemCount ?: 0
        // One page or none gives a count of 0, which the indicator draws as no dots.
        indicator?.setCount(if (count > 1) count else 0)
        indicator?.setCurrentIndex(pager.currentItem)
    }

    fun startAutoPlay() = restart()

    private fun restart() {
        // Removing first keeps at most one pending task, so repeated restarts don't stack posts;
        // while detached nothing is posted until onAttachedToWindow.
        removeCallbacks(autoPlayTask)
        if (isAttachedToWindow) {
            postDelayed(autoPlayTask, interval)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        restart()
    }

    override fun onDetachedFromWindow() {
        removeCallbacks(autoPlayTask)
        super.onDetachedFromWindow()
    }
}
