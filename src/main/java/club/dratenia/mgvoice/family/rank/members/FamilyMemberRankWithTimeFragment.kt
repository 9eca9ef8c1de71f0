package club.dratenia.mgvoice.family.rank.members

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import app.common.setupRankTabs
import app.family.rank.FamilyIdSupplier
import app.family.rank.RankPagerSupplier
import app.family.rank.RankTitlesSupplier
import app.family.rank.RankUrlsSupplier
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.TabLazyFragment
import com.google.android.material.tabs.TabLayout

class FamilyMemberRankWithTimeFragment : TabLazyFragment() {

    val tabFragments = lazy(RankUrlsSupplier(this))
    private val tabTitles = lazy(RankTitlesSupplier(this))
    private val pagerAdapter =
        lazy(RankPagerSupplier(this))

    @JvmField val timeTabs = lazy(FamilyIdSupplier(this, 0))

    override fun getLayoutId() = R.layout.family_member_fragment_rank_with_time

    override fun initViews(view: View) {

        val pager = view.findViewById<ViewPager2>(R.id.fragment_rank_all_view_pager)
        // ViewPager2 rejects a limit below 1 other than its default, so this needs at least one
        // page; it keeps every rank page alive while tabs are switched.
        pager.offscreenPageLimit = pagerAdapter.value.itemCount
        pager.adapter = pagerAdapter.value
        val tab: TabLayout = view.findViewById(R.id.rank_with_time_tablayout_id)
        // Called only after pager.adapter is assigned, so the tabs are built against a pager that
        // already has its pages.
        tab.setupRankTabs(
            pager,
            tabTitles.value,
            R.color.family_rank_tab_select,
            R.color.transparent_80_percent_white,
            0x10
        )

    }

    override fun onLazyLoad() {
    }

}
