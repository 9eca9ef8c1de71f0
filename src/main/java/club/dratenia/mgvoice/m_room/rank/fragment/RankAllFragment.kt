/*
 * Shows a ranking screen as a ViewPager2 of pages with a TabLayout of titles, choosing back-button
 * visibility and tab colors by whether a source string is present. The lazy properties are built
 * from supplier objects on first access, so the adapter, titles and start index are first resolved
 * inside initView. Page selections are forwarded to an optional RankImageUpdater. The callback and
 * view references are released in onDestroyView.
 */
package club.dratenia.mgvoice.m_room.rank.fragment

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.viewpager2.widget.ViewPager2
import app.ovo.call.LazyFactory
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.TabLazyFragment
import com.google.android.material.tabs.TabLayout
import app.common.FragmentListPagerAdapter
import app.common.setupDefaultTabs
import rank.RankAllPagerAdapterSupplier
import rank.RankAllRoomIdSupplier
import rank.RankAllStartIndexSupplier
import rank.RankAllUrlsSupplier
import rank.RankTabSupplier
import rank.RankTitleSupplier
import app.rank.RankImageUpdater
import app.store.StoreOrRankClickListener

class RankAllFragment : TabLazyFragment() {
    /**
     * Called with the selected page index on each selection; it is cleared in onDestroyView, so it
     * must be set again after the view is recreated.
     */
    var pageSelectListener: RankImageUpdater? = null
    val urlList by lazy(RankAllUrlsSupplier(this, 0))
    val countryList by lazy(RankTabSupplier(this, 0))
    val rankArgument by lazy(LazyFactory(this, 1))
    val fromSource: String by lazy(RankAllRoomIdSupplier(this) as () -> String)
    private val initialPosition: Int by lazy(RankAllStartIndexSupplier(this) as () -> Int)
    private val tabList by lazy(RankTitleSupplier(this) as () -> List<String>)
    private val pagerAdapter: FragmentListPagerAdapter by lazy(RankAllPagerAdapterSupplier(this) as () -> FragmentListPagerAdapter)
    /**
     * Created once per fragment instance and reused, so the same object that was registered is the
     * one unregistered in onDestroyView.
     */
    private val pageChangeCallback: ViewPager2.OnPageChangeCallback by lazy { object : ViewPager2.OnPageChangeCallback(){
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            //do nothing
        }

        override fun onPageSelected(position: Int) {
            pageSelectListener?.invoke(position)
        }

        override fun onPageScrollStateChanged(state: Int) {
            //do nothing
        }
    } }
    private var viewPager: ViewPager2? = null

    override fun getLayoutId(): Int {
        return R.layout.fragment_rank_main
    }

    override fun initView(rootView: View) {
        val tablayout = rootView.findViewById<TabLayout>(R.id.common_tablayout_size_id)
        rootView.findViewById<ImageView>(R.id.rank_all_back_id).apply {
            setOnClickListener(StoreOrRankClickListener(this@RankAllFragment,1))
            visibility = View.VISIBLE
            // With a source, the back button is hidden and the tab strip gets a start margin in
            // its place; an empty source keeps the button visible.
            if (fromSource.isNotEmpty()) {
                //有来源时不显示返回按钮
                visibility = View.GONE
                (tablayout.layoutParams as? LinearLayout.LayoutParams)?.apply {
                    marginStart = this@RankAllFragment.resources.getDimensionPixelSize(R.dimen.qb_px_15)
                }
            }
        }
        viewPager = rootView.findViewById(R.id.fragment_rank_all_view_pager)
        viewPager?.apply {
            // Keeps one page on each side of the current one alive.
            offscreenPageLimit = 1
            adapter = pagerAdapter
            if (fromSource.isEmpty()) {
                tablayout.setupDefaultTabs(this,tabList,R.color.colorWhite,R.color.color_99, 0, 0, 0x30)
            } else {
                tablayout.setupDefaultTabs(this,tabList,R.color.color_topTabSelectColor,R.color.color_topTabUnSelectColor, 0, 0, 0x30)
            }
            registerOnPageChangeCallback(pageChangeCallback)
            // Position 0 is already the pager's default, so no switch is made for it; false
            // switches without a scroll animation.
            if (initialPosition > 0) {
                //切换到初始页
                setCurrentItem(initialPosition,false)
            }
        }
    }

    override fun onLazyLoad() {
        //do nothing
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Must run while viewPager is still set; after it is nulled, the callback could no longer
        // be removed from the old pager.
        viewPager?.unregisterOnPageChangeCallback(pageChangeCallback)
        pageSelectListener = null
        viewPager = null
    }
}
