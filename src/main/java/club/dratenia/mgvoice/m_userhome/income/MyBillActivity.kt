/*
 * Hosts the bill screen: a tab row over a ViewPager2 whose pages are BaseBillFragment lists for
 * coin and diamond records, plus bean records when the stored anchor flag is set. Titles are built
 * at construction, and the pager adapter is built lazily on first use in initViews2. The filter
 * icon looks up the current page's fragment, copies its category list and type into a
 * DialogBillRecordCategory, and shows it with a ResultHandler bound to this activity.
 */
package club.dratenia.mgvoice.m_userhome.income

import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.TabLazyFragment
import club.dratenia.mgvoice.m_userhome.model.BeanRecord
import club.dratenia.mgvoice.m_userhome.model.CoinRecord
import club.dratenia.mgvoice.m_userhome.model.DiamondRecord
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.material.tabs.TabLayout
import app.common.resource.ResourceHelper
import app.common.BaseToolbarActivity
import app.common.setupIndicatorTabs
import app.image.DpConverter as DimensionUtils
import storage.KeyValueStore
import app.income.PageIndicatorListener
import app.income.ResultHandler

/**
 * 我的账单
 */
@Route(path = "/me/bill")
class MyBillActivity : BaseToolbarActivity() {
    @JvmField var viewPager: ViewPager2? = null
    companion object {
        const val DEFAULT_TAB = 0
    }

    private val titles = arrayListOf<String>()

    /**
     * This runs at construction, before onCreate. For an anchor the blue diamond title is appended
     * after bean, giving gold, diamond, bean, blue diamond.
     */
    init {
        // Reads the stored key_is_anchor flag, which is false when the key is absent.
        val isAnchor = KeyValueStore.getInstance("")
            .getBoolean("key_is_anchor", false)
        titles.addAll(
            arrayOf(
                ResourceHelper.getStr(R.string.gold),
                ResourceHelper.getStr(R.string.diamond),
                ResourceHelper.getStr(R.string.bean),
            ).asList()
        )

        if (isAnchor) {
            titles.add(ResourceHelper.getStr(R.string.blue_diamond))
        }
    }

    override fun isRulesPage(): Boolean {
        return true
    }

    class BillPagerAdapter(context: FragmentActivity, val fragments: ArrayList<TabLazyFragment>) :
        FragmentStateAdapter(context) {

        /**
         * Range-checked lookup: with two fragments, a tabPos of -1 or 2 returns null, so the
         * filter click does nothing.
         */
        fun getTabFragment(tabPos: Int): TabLazyFragment? {
            return if (tabPos < 0 || tabPos >= fragments.size) null
            else fragments[tabPos]
        }

        override fun createFragment(position: Int): Fragment {
            // Returns the instance built up front rather than a new one, so the filter click
            // reaches the same fragment the pager shows.
            return fragments[position] as Fragment
        }

        override fun getItemCount(): Int = fragments.size

    }


    /**
     * Built on first access in initViews2. The anchor flag is read again here, separately from the
     * titles.
     */
    val pagerAdapter by lazy {
        val fragments = arrayListOf<TabLazyFragment>(
            BaseBillFragment.Factory().newInstance(CoinRecord::class.java, URLConst.CARD_COIN_BILL_RECORD),
            BaseBillFragment.Factory().newInstance(DiamondRecord::class.java, URLConst.CARD_DIAMOND_BILL_RECORD),
        ).also {
            if (KeyValueStore.getInstance("")
                    .getBoolean("key_is_anchor", false)) {
                // 是主播
                it.add(BaseBillFragment.Factory().newInstance(BeanRecord::class.java, URLConst.CARD_BEAN_BILL_RECORD))
            }
        }
        BillPagerAdapter(this, fragments)
    }

    override fun getLayoutId2(): Int = R.layout.activity_my_bill

    override fun initViews2() {
        setupToolbar(getString(R.string.title_bill), -1)
        viewPager = findViewById(R.id.my_bill_view_pager)
        val tabLayout = findViewById<TabLayout>(R.id.my_bill_tab_layout)
        val ivFilter = findViewById<ImageView>(R.id.iv_filter)
        // Sets the offscreen limit to the page count so all tab fragments stay created while the
        // user switches tabs.
        viewPager?.offscreenPageLimit = pagerAdapter.fragments.size
        viewPager?.adapter = pagerAdapter
        viewPager?.registerOnPageChangeCallback(PageIndicatorListener(ivFilter))
        ivFilter.setOnClickListener {
            // A null currentItem maps to -1, which getTabFragment turns into null.
            val fragment = pagerAdapter.getTabFragment(viewPager?.currentItem ?: -1)
            if (fragment is BaseBillFragment) {
                val dialog = DialogBillRecordCategory()
                // A fragment whose bindExtra has not run yet yields an empty category list.
                dialog.categories = fragment.category ?: emptyList()
                dialog.selectedIndex = fragment.type
                dialog.itemClickListener = ResultHandler(this, 0)
                dialog.show(supportFragmentManager, null)
            }
        }
        viewPager?.let {
            // The titles list supplies the tab labels, and both 16 dp sizes are converted to
            // pixels before being passed.
            tabLayout.setupIndicatorTabs(
                it, titles, R.color.color_E69509, R.color.color_99, DimensionUtils.dpToPx(16), DimensionUtils.dpToPx(16),
                showIndicator = true,
                indicatorResId = R.drawable.shape_medal_indicator
            )
        }
    }

}
