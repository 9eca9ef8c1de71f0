/*
 * Builds a gift tab strip kept in step with a ViewPager2. bind copies the tab items, registers a
 * page callback and an adapter observer, builds the tabs and adds a listener that moves the pager
 * when a tab is selected. The last adapter item goes into the fixed anchor tab, and every earlier
 * item becomes a GiftTabView in the horizontally scrolling container, in adapter order. Selection
 * is tracked by tab item id. selectTab tells the chosen tab it changed, dims the others to 0.4
 * alpha and notifies listeners in reverse order. Page drags scroll the container, page changes
 * select the matching tab, any adapter change rebuilds everything, and reset undoes bind.
 */
package club.dratenia.mgvoice.gift.panel.tab

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import club.dratenia.mgvoice.R
import java.lang.ref.WeakReference
import app.image.DpConverter as DensityUtils
import com.blankj.utilcode.util.ScreenUtils
import androidx.core.view.ViewCompat
import kotlin.math.roundToInt
import app.giftclick.GiftClickListener
import app.giftclick.GiftNormalTabItem
import app.giftclick.TabClickListener

class GiftTabLayout(context: Context, attrs: AttributeSet?) :
    LinearLayout(context, attrs, DEFAULT_VALUE) {

    /**
     * Sentinel for "nothing selected"; it is compared against tab item ids in selectTab.
     */
    private val NO_POSITION = -10000
    /**
     * Holds the id of the selected tab's item, not its index.
     */
    private var selectedPosition = NO_POSITION

    /**
     * Set once bind succeeds; further bind calls are ignored until reset.
     */
    private var attached = false

    private var viewPager: ViewPager2? = null
    private var adapter: RecyclerView.Adapter<*>? = null
    private var adapterObserver: AdapterObserver? = null
    private var pageCallback: PageChangeCallback? = null
    /**
     * Own copy of the caller's items; it must have at least as many entries as the adapter or no
     * tabs are built.
     */
    private val tabItems = arrayListOf<GiftNormalTabItem>()

    /**
     * Notified from the last added to the first.
     */
    private val listeners = arrayListOf<TabListener>()

    /**
     * Shows the last adapter item outside the scroll view.
     */
    val anchorTab: GiftTabView?
    private val tabContainer: LinearLayout?
    private val scrollView: HorizontalScrollView?

    companion object {
        const val DEFAULT_VALUE = 0
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_gift_tab_layout, this, true)
        anchorTab = findViewById(R.id.gift_tab_view_anchor)
        tabContainer = findViewById(R.id.gift_tab_view_container)
        scrollView = findViewById(R.id.gift_tab_view_container_hsv)
    }

    fun addListener(listener: TabListener) {
        // Duplicates, by equals, are ignored.
        if (!listeners.contains(listener)) listeners.add(listener)
    }

    fun bind(viewPager2: ViewPager2, tabItems: ArrayList<GiftNormalTabItem>) {
        if (attached) return
        viewPager = viewPager2
        adapter = viewPager2.adapter
        // With no adapter yet nothing is registered and attached stays false, so bind can be
        // called again later.
        if (adapter != null) {
            this.tabItems.clear()
            this.tabItems.addAll(tabItems)
            // Starting at -1 lets the first onPageSelected, for any page, be handled.
            pageCallback = PageChangeCallback().apply {
                lastPosition = -1
                // A weak reference, so the callback held by the pager does not keep this layout
                // reachable.
                layoutRef = WeakReference(this@GiftTabLayout)
            }
            viewPager2.registerOnPageChangeCallback(pageCallback!!)
            adapterObserver = AdapterObserver()
            adapter?.registerAdapterDataObserver(adapterObserver!!)
            // Tabs are built and the first selection made before ViewPagerTabListener is added, so
            // that selection does not call setCurrentItem.
            refreshTabs()
            addListener(ViewPagerTabListener(viewPager2))
            attached = true
        }
    }

    /**
     * Undoes bind, including every listener added through addListener; callers must add theirs
     * again after rebinding.
     */
    fun reset() {
        tabContainer?.removeAllViews()
        anchorTab?.reset()
        selectedPosition = NO_POSITION
        adapterObserver?.let { adapter?.unregisterAdapterDataObserver(it) }
        pageCallback?.let { viewPager?.unregisterOnPageChangeCallback(it) }
        listeners.clear()
        adapterObserver = null
        pageCallback = null
        adapter = null
        attached = false
        tabItems.clear()
    }

    fun refreshTabs() {
        // Cleared so the selectTab after the rebuild is never skipped as a repeat.
        selectedPosition = NO_POSITION
        val oldChildCount = tabContainer?.childCount ?: 0
        // Removing from the end keeps the remaining indices valid.
        for (index in oldChildCount - 1 downTo 0) {
            val child = tabContainer?.getChildAt(index)
            if (child is GiftTabView) {
                child.reset()
                tabContainer?.removeView(child)
            }
        }
        anchorTab?.reset()
        val itemCount = adapter?.itemCount ?: 0
        val viewPager = viewPager
        val adapter = adapter
        // Leaves the strip empty when there is no pager or adapter, no items, or too few tab
        // items.
        if (viewPager == null || adapter == null || itemCount <= 0 || tabItems.size < itemCount) return
        // Spacing that lets about seven and a half tabs fit beside the anchor tab
        val space =
            (ScreenUtils.getScreenWidth() - DensityUtils.dpToPx(15) * 2 - DensityUtils.dpToPx(26) - DensityUtils.dpToPx(
                10
            ) - (DensityUtils.dpToPx(29) * 7.5f).toInt()) / 7
        for (i in 0 until itemCount) {
            // Each shared item gets its adapter index as position, which the pager listener and
            // the page callback rely on.
            val tabItem = tabItems[i].also { it.position = i }
            if (i == itemCount - 1) {
                anchorTab?.bind(tabItem)
                anchorTab?.setOnClickListener(TabClickListener(this))
            } else {
                // The tab right before the anchor gets no end margin. For example, with a 1080 px
                // screen and dpToPx multiplying by 3, space = (1080 − 90 − 78 − 30 − 652) / 7 =
                // 32, inside the 24..60 range, so 32 px is used.
                val margin = when {
                    itemCount < 2 -> space.coerceIn(DensityUtils.dpToPx(8), DensityUtils.dpToPx(20))
                    i == itemCount - 2 -> 0
                    else -> space.coerceIn(DensityUtils.dpToPx(8), DensityUtils.dpToPx(20))
                }
                val tabView = GiftTabView(context).apply {
                    bind(tabItem)
                    setOnClickListener(GiftClickListener(0, this, this@GiftTabLayout))
                }
                tabContainer?.addView(tabView, LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).also {
                    it.marginEnd = margin
                })
            }
        }
        if (itemCount > 0) {
            // Container child i holds item i, so the pager's current item indexes straight into
            // the container. The last index means the anchor.
            val index = viewPager.currentItem;
            val lastPosition = itemCount - 1
            if (index == lastPosition) {
                selectTab(anchorTab)
            } else if (index < (tabContainer?.childCount ?: 0)) {
                val child = tabContainer?.getChildAt(index)
                if (child is GiftTabView) selectTab(child)
            }
        }
    }

    fun notifyTabUnselected(tab: GiftTabView) {
        // Reverse order matches the selection notifications in selectTab.
        for (i in listeners.size - 1 downTo 0) {
            listeners[i].onTabUnselected(tab)
        }
    }

    fun selectTab(tab: GiftTabView?) {
        // A tab without an item is ignored, as is reselecting the already selected id.
        val position = tab?.tabItem?.id ?: return
        if (position == selectedPosition) return
        selectedPosition = position
        val tabId = anchorTab?.tabItem?.id
        // The anchor was chosen. It is told it is selected only when both it and this layout are
        // visible, and every container tab is dimmed and reported unselected.
        if (tabId == position) {
            if (anchorTab != null) {
                val selected = anchorTab.visibility == View.VISIBLE && visibility == VISIBLE
                anchorTab.onSelectionChanged(selected)
                for (i in listeners.size - 1 downTo 0) {
                    listeners[i].onTabSelected(anchorTab)
                }
            }
            val childCount = tabContainer?.childCount ?: 0
            for (index in 0 until childCount) {
                val child = tabContainer?.getChildAt(index)
                if (child !is GiftTabView) continue
                if (child.tabItem != null) child.alpha = 0.4f
                notifyTabUnselected(child)
            }
        } else {
            // A container tab was chosen: the anchor is dimmed and reported unselected, then the
            // container tab whose item id matches is selected and all the others are dimmed.
            if (anchorTab != null && anchorTab.tabItem != null) anchorTab.alpha = 0.4f
            if (anchorTab != null) notifyTabUnselected(anchorTab)
            val childCount = tabContainer?.childCount ?: 0
            for (index in 0 until childCount) {
                val child = tabContainer?.getChildAt(index)
                if (child !is GiftTabView) continue
                if (child.tabItem != null && child.tabItem?.id == position) {
                    val selected = child.visibility == View.VISIBLE && visibility == VISIBLE
                    child.onSelectionChanged(selected)
                    for (i in listeners.size - 1 downTo 0) {
                        listeners[i].onTabSelected(child)
                    }
                } else {
                    if (child.tabItem != null) child.alpha = 0.4f
                    notifyTabUnselected(child)
                }
            }
        }
    }

    interface TabListener {
        fun onTabSelected(tab: GiftTabView)
        fun onTabUnselected(tab: GiftTabView)
    }

    /**
     * Holds the layout only weakly and returns early once it has been collected.
     */
    class PageChangeCallback : ViewPager2.OnPageChangeCallback() {
        var layoutRef: WeakReference<GiftTabLayout>? = null

        /**
         * The last page handled by onPageSelected, so repeated reports of the same page are
         * ignored.
         */
        var lastPosition = 0

        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
        ) {
            val layout = layoutRef?.get() ?: return
            val container = layout.tabContainer
            val effectivePosition = (position + positionOffset).roundToInt()
            // Returns on the anchor's page, whose index equals the container's child count, so
            // dragging there does not scroll.
            if (effectivePosition < 0 || effectivePosition > (container?.childCount ?: 0)
                || position >= (container?.childCount ?: 0)
            ) return
            val child = container?.getChildAt(position)
            val otherChild = if (position + 1 < (container?.childCount ?: 0)) {
                container?.getChildAt(position + 1)
            } else {
                null
            }
            val childWidth = child?.width ?: 0
            val otherChildWidth = otherChild?.width ?: 0
            val childLeft = (child?.left ?: 0)
            // Keep the current tab centred while the page is dragged
            val scrolledViewLeft =
                childLeft + childWidth / 2 - layout.width / 2
            val scrolledOffset =
                ((childWidth + otherChildWidth) * 0.5f * positionOffset).toInt()
            // In right-to-left layouts the offset is subtracted, since the next tab lies to the
            // left.
            val scrolledX = if (ViewCompat.getLayoutDirection(layout) == ViewCompat.LAYOUT_DIRECTION_LTR) {
                scrolledViewLeft + scrolledOffset
            } else {
                scrolledViewLeft - scrolledOffset
            }
            layout.scrollView?.scrollTo(scrolledX, 0)
        }

        override fun onPageSelected(position: Int) {
            val layout = layoutRef?.get() ?: return
            val container = layout.tabContainer
            val anchor = layout.anchorTab
            val anchorPosition = anchor?.tabItem?.position
            // The anchor is matched by its item position, and other pages by their container
            // index.
            if (position != lastPosition) {
                lastPosition = position
                when {
                    anchorPosition != null && anchorPosition == position ->
                        layout.selectTab(anchor)
                    position < (container?.childCount ?: 0) -> {
                        val child = container?.getChildAt(position)
                        if (child is GiftTabView) layout.selectTab(child)
                    }
                }
            }
        }

        override fun onPageScrollStateChanged(state: Int) {
        }
    }

    /**
     * Clicking a tab moves the pager smoothly to that tab's page. The resulting onPageSelected
     * reselects the same id, which selectTab ignores.
     */
    class ViewPagerTabListener(val viewPager: ViewPager2) : TabListener {
        override fun onTabSelected(tab: GiftTabView) {
            val position = tab.tabItem?.position ?: -1
            // -1 stands for a tab without an item and leaves the pager unchanged.
            if (position != -1) {
                if (viewPager.currentItem != position) viewPager.setCurrentItem(
                    position,
                    true
                )
            }
        }

        override fun onTabUnselected(tab: GiftTabView) {

        }
    }

    /**
     * Inner so it can call refreshTabs. Every kind of adapter change rebuilds the whole strip.
     */
    inner class AdapterObserver : RecyclerView.AdapterDataObserver() {
        override fun onChanged() = refreshTabs()

        override fun onItemRangeChanged(positionStart: Int, itemCount: Int) = refreshTabs()


        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) = refreshTabs()


        override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) =
            refreshTabs()


        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) = refreshTabs()


        override fun onItemRangeChanged(
            positionStart: Int,
            itemCount: Int,
            payload: Any?
        ) = refreshTabs()

    }

}
