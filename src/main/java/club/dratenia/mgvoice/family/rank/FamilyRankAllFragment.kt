/*
 * Hosts the family ranking screen: a ViewPager2 fed by a lazily built pager adapter, a TabLayout
 * labelled with lazily built titles, and a rule icon. Each lazy value is created on its first
 * access in initView, and the page count is read from the adapter before the adapter is attached.
 * currentPage follows the page the user selects.
 */
package club.dratenia.mgvoice.family.rank

import android.view.View
import android.widget.ImageView
import androidx.viewpager2.widget.ViewPager2
import app.ui.tabs.FamilyRankTabsFactory
import app.ui.tabs.FamilyRankTipsInvoker
import app.ui.tabs.FamilyRankTitlesFactory
import app.ui.tabs.FragmentSwitchProvider
import callbacks.ProblemClickListener
import club.dratenia.lib_ui.baseui.BaseFragment
import club.dratenia.mgvoice.R
import com.google.android.material.tabs.TabLayout
import app.chat.view.isRtlLocale
import app.common.FragmentListPagerAdapter
import app.common.setupWithTitles

/**
 * 家族榜单界面入口
 */
class FamilyRankAllFragment : BaseFragment() {

    val rankTabs by lazy(FamilyRankTabsFactory())

    val pagerAdapter: FragmentListPagerAdapter by lazy { FragmentSwitchProvider(this, 0).invoke() as FragmentListPagerAdapter }

    val tabTitles:List<String> by lazy { FamilyRankTitlesFactory(this).invoke() as List<String> }

    val tabFragments: List<String> by lazy { FamilyRankTipsInvoker(this, 0).invoke() as List<String> }

    var currentPage: Int = 0

    override fun getLayoutId(): Int {
        return R.layout.fragment_rank_all
    }

    override fun initView(view: View) {

        view.findViewById<ViewPager2>(R.id.family_rank_viewpage).apply {
            // Keeps every page alive. ViewPager2 rejects limits below 1 other than its default, so
            // the adapter must supply at least one page.
            offscreenPageLimit = pagerAdapter.itemCount
            adapter = pagerAdapter
        }.let { viewPager ->
            view.findViewById<TabLayout>(R.id.tab_layout).run {
                setupWithTitles(viewPager, tabTitles)
                viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                    override fun onPageSelected(position: Int) {
                        super.onPageSelected(position)
                        // Starts at 0 and changes only through page selections after this callback
                        // has been registered.
                        currentPage = position
                    }

                })

            }
            view.findViewById<ImageView>(R.id.icon_rank_rule).apply {
                setOnClickListener(ProblemClickListener(this@FamilyRankAllFragment, 0))
                // Mirrors the rule icon horizontally in right-to-left locales.
                rotationY = if (this@FamilyRankAllFragment.isRtlLocale()) 180f else 0f
            }
        }
    }
}
