/*
 * Builds a store screen with two swipeable pages, a background page and a banner page, in a
 * ViewPager2 with an optional TabLayout on top. Tab labels come from the store_custom_title string
 * array. The back view gets a StoreBackClickListener. The status bar is styled before any views
 * are wired. The three category fields receive the "id", "type" and "title" extras when ARouter's
 * inject runs for this activity.
 */
package club.dratenia.mgvoice.store.custom

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import app.common.context.AppContextHolder
import app.common.BaseStatPageActivity
import app.common.FragmentListPagerAdapter
import app.common.setupDefaultTabs
import club.dratenia.lib_ui.baseui.BaseFragment
import club.dratenia.mgvoice.R
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.material.tabs.TabLayout
import statusbar.StatusBarConfig
import app.store.StoreBackClickListener

@Route(path = "/store/store_custom")
class StoreGoodsCustomActivity : BaseStatPageActivity() {

    @JvmField
    @Autowired(desc = "category id", name = "id")
    var mCategoryId: Int? = 0

    @JvmField
    @Autowired(desc = "category type", name = "type")
    var mCategoryType: String? = null

    @JvmField
    @Autowired(desc = "category title", name = "title")
    var mCategoryTitle: String? = null

    override fun isMainActivity() = true

    override fun getLayoutId2() = R.layout.store_activity_custom

    override fun initViews2() {

        val statusBarConfig = StatusBarConfig.with(this)
        statusBarConfig.statusBarStyle(0f, false)
        statusBarConfig.apply()

        findViewById<View>(R.id.iv_back_goods)?.setOnClickListener(
            StoreBackClickListener(this, 0)
        )


        // Pages appear in the pager in this list's order, so the background page is first and the
        // banner page is second.
        val fragments = arrayListOf<BaseFragment>(
            StoreCustomBackgroundFragment(),
            StoreCustomBannerFragment()
        )
        // The titles are read through the application context's resources, not this activity's.
        val titles = AppContextHolder.context.resources.getStringArray(R.array.store_custom_title)
            .toMutableList()
        val vpGoodsPager = findViewById<ViewPager2>(R.id.vp_goods_pager)
        vpGoodsPager.adapter = FragmentListPagerAdapter(this, fragments)
        // With two pages, a limit of 2 keeps the page not being shown alive rather than letting
        // the pager drop it on each swipe.
        vpGoodsPager.offscreenPageLimit = fragments.size
        val tabGoods = findViewById<TabLayout>(R.id.tab_goods)

        // If the layout has no tab_goods view, the pager still works but shows no tabs.
        tabGoods?.let {
            it.setupDefaultTabs(
                vpGoodsPager,
                titles,
                R.color.primaryText,
                R.color.secondaryText
            )
        }
    }

}
