/*
 * Hosts the wealth level screen at the /me/user_level route: a ViewPager2 of pages with tabs, a
 * transparent status bar and a header image. getViewBinding inflates the layout and stores the
 * binding. initViews2 then reads that binding to wire the back button, pager, tabs and page-change
 * callback, configure the status bar and size the header.
 */
package club.dratenia.mgvoice.m_userhome.wealth

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding

import app.chat.helper.ListFactory
import app.clicks.SelectFriendSupplier
import app.clicks.WealthClickHandler
import app.clicks.WealthPageChangeCallback
import app.clicks.WealthTabsProvider
import app.common.BaseToolbarActivity
import app.common.FragmentListPagerAdapter
import app.common.resource.ResourceHelper
import app.common.setupWithTitles
import com.blankj.utilcode.util.ScreenUtils

import com.alibaba.android.arouter.facade.annotation.Route

import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.m_userhome.databinding.ActivityWealthLevelBinding

@Route(path = "/me/user_level", extras = 1)
class WealthLevelActivity : BaseToolbarActivity() {
    companion object {
        private const val STATUS_BAR_ALPHA = 0
    }

    var binding: ActivityWealthLevelBinding? = null
    val pageTitles = lazy(ListFactory(1))
    private val pagerAdapter: FragmentListPagerAdapter by lazy { SelectFriendSupplier(this, 0).invoke() as FragmentListPagerAdapter }
    private val tabTitles: List<String> by lazy(WealthTabsProvider())

    override fun needsDefaultStatusBar() = false

    override fun getPageName(): String = "userWealthPage"

    override fun getLayoutId2(): Int = R.layout.activity_wealth_level

    override fun getViewBinding(): ViewBinding =
        ActivityWealthLevelBinding.inflate(layoutInflater).also {
            binding = it
        }

    override fun initViews2() {
        binding?.ivBack?.setOnClickListener(WealthClickHandler(this, 0))
        binding?.viewPager?.run {
            // ViewPager2 accepts only a limit of at least 1 here; setting it to the page count
            // keeps every page alive once created.
            offscreenPageLimit = pagerAdapter.itemCount
            adapter = pagerAdapter
        }
        binding?.run {
            // Tabs are attached only when both the pager and the tab layout exist in the binding.
            if (viewPager != null && tabLayout != null) {
                tabLayout.setupWithTitles(viewPager, tabTitles)
            }
        }
        binding?.viewPager?.registerOnPageChangeCallback(WealthPageChangeCallback(this))
        val barConfig = statusBar
        barConfig.params.enabled = false
        barConfig.statusBarStyle(STATUS_BAR_ALPHA.toFloat(), false)
        barConfig.statusBarColor(R.color.transparent)
        barConfig.apply()
        val lp = binding?.rootImage?.layoutParams as ConstraintLayout.LayoutParams
        // Header height is the larger of the screen width and the qb_px_420 dimension; for
        // example, a 1080 px screen with a 1260 px dimension gives 1260. The cast throws if the
        // binding is null or the image is not inside a ConstraintLayout.
        lp.height = Math.max(
            ScreenUtils.getScreenWidth(),
            ResourceHelper.getDimensionPixelSize2(R.dimen.qb_px_420)
        )
        binding?.rootImage?.layoutParams = lp
    }
}
