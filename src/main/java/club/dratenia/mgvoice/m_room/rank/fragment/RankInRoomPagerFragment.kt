/*
 * Hosts a ViewPager2 of rank pages with a TabLayout above it. initView attaches the lazily built
 * pager adapter and sets up the tabs with the lazy titles, two colors and a final argument of
 * zero. onLazyLoad does nothing in this class.
 */
package club.dratenia.mgvoice.m_room.rank.fragment

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import app.clicks2.StoreListProvider
import app.clicks2.StoreEmptyOrTitleProvider
import app.share.ShareTabsSupplier
import app.common.FragmentListPagerAdapter
import app.common.setupRankTabs
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.TabLazyFragment
import com.google.android.material.tabs.TabLayout
import rank.RankInRoomPagerAdapterSupplier
import rank.RankInRoomRoomIdSupplier

class RankInRoomPagerFragment : TabLazyFragment() {
    override fun getLayoutId(): Int = R.layout.fragment_rank_with_time
    override fun initView(view: View) {
        view.findViewById<ViewPager2>(R.id.fragment_rank_all_view_pager).also {
            // Keeps every page alive by using the page count as the offscreen limit; ViewPager2
            // rejects values below 1 other than its default, so the adapter must report at least
            // one page.
            it.offscreenPageLimit = pagerAdapter.getItemCount()
            it.adapter = pagerAdapter
            view.findViewById<TabLayout>(R.id.rank_with_time_tablayout_id)!!.setupRankTabs(
                it,
                tabTitles,
                R.color.white,
                R.color.color_704210,
                0
            )
        }
    }

    override fun onLazyLoad() {
    }

    /**
     * These JvmField members hold Lazy objects rather than values, so outside code reads them
     * through value.
     */
    @JvmField val pageFactory = lazy(StoreListProvider(this, 1) as () -> ArrayList<*>)
    private val tabTitles by lazy(StoreEmptyOrTitleProvider(this, 1) as () -> List<String>)
    private val pagerAdapter: FragmentListPagerAdapter by lazy(RankInRoomPagerAdapterSupplier(this) as () -> FragmentListPagerAdapter)
    @JvmField val tabHelper = lazy(RankInRoomRoomIdSupplier(this) as () -> String)
    @JvmField val tabConfig = lazy(ShareTabsSupplier(this, 1))

}
