/*
 * Shows family rankings split into time tabs: a ViewPager2 whose adapter and titles come from lazy
 * providers, linked to a TabLayout styled with selected and unselected colours.
 */
package club.dratenia.mgvoice.family.rank

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import app.ui.tabs.HotRankTabsProvider
import app.ui.tabs.LazyProvider
import app.ui.tabs.MultiTabInvoker
import club.dratenia.lib_ui.baseui.BaseFragment
import club.dratenia.mgvoice.R
import com.google.android.material.tabs.TabLayout
import app.common.FragmentListPagerAdapter
import app.common.setupRankTabs

/**
 * 按时间分Tab的家族榜单
 */
class FamilyRankWithTimeFragment : BaseFragment() {
    val defaultTabs by lazy(HotRankTabsProvider())


    val tabTitles: List<String> by lazy { MultiTabInvoker(this, 0).invoke() as List<String> }
    val pagerAdapter: FragmentListPagerAdapter by lazy { LazyProvider(this, 0).invoke() as FragmentListPagerAdapter }

    override fun getLayoutId() = R.layout.fragment_family_rank_with_time

    override fun initView(view: View) {
        view.findViewById<ViewPager2>(R.id.fragment_rank_all_view_pager).apply {
            // Reading itemCount creates the lazy adapter first and keeps all pages alive.
            // ViewPager2 needs this to be at least 1.
            offscreenPageLimit = pagerAdapter.itemCount
            adapter = pagerAdapter
        }.let { viewpager ->

            view.findViewById<TabLayout>(R.id.rank_with_time_tablayout).let {
                // Passes the selected-tab colour, then the unselected colour, then a final numeric
                // argument unchanged to the shared tab setup.
                it.setupRankTabs(viewpager, tabTitles, R.color.family_rank_tab_select, R.color.transparent_80_percent_white, 0x10)
            }
        }
    }
}
