/*
 * A two-tab screen, follow and fans, for choosing a user to receive store goods, configured by
 * ARouter-injected route extras. initViews2 builds the pager from the lazily created fragment
 * list, links the tab layout, and moves to initIndex if it is a valid tab. When paging settles,
 * the soft keyboard opens on that page's search field. Choosing a user shows a confirm dialog
 * built from the unwrapped goods. Confirming returns the user's id and name with RESULT_OK and
 * finishes.
 */
package club.dratenia.mgvoice.m_userhome.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.arouter.provider.usercenter.User
import club.dratenia.mgvoice.core.model.StoreGoodsDetail
import club.dratenia.mgvoice.core.widget.ConfirmDialog
import club.dratenia.mgvoice.core.widget.TitleBar
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.material.tabs.TabLayout
import app.common.BaseActivity
import app.common.setupDefaultTabs
import app.common.trimTrailingZeros
import app.room.info.MultiClickListener
import org.parceler.Parcels
import app.store.dialogs.TabFragmentAdapter
import relation.FragmentListInitializer
import com.blankj.utilcode.util.KeyboardUtils

/**
 * 搜索关注列表和粉丝列表
 *
 */
@Route(path = "/me/search/follow_or_fan")
class FollowAndFanChooseActivity : BaseActivity(), SearchRelationShipFragment.OnUserSelectListener {
    /**
     * The tab to open on start; -1 or any index outside the tab count leaves the pager on its
     * first page.
     */
    @JvmField
    @Autowired(name = "init_index")
    var initIndex: Int? = -1

    @JvmField
    @Autowired(name = "from")
    var from: String = "unknown"

    /**
     * A Parceler-wrapped StoreGoodsDetail, unwrapped in onUserSelected to fill the confirm
     * message.
     */
    @JvmField
    @Autowired(name = "goods")
    var goodsWrapper: Parcelable? = null

    @JvmField
    @Autowired(name = "discount_id")
    var discountId: Int = 0

    private var viewPager: ViewPager2? = null
    private var tabTitles: ArrayList<String>? = null
    private var pagerAdapter: TabFragmentAdapter? = null

    /**
     * LazyThreadSafetyMode.NONE does no locking, so the list must be touched from one thread only;
     * it is read in initViews2 and in the page callback.
     */
    private val fragments: ArrayList<Fragment> by lazy(LazyThreadSafetyMode.NONE, FragmentListInitializer())

    override fun getLayoutId2(): Int {
        return R.layout.activity_follow_or_fans_choose
    }

    override fun initViews2() {
        findViewById<TitleBar>(R.id.title_bar).run {
            setStartBackArrow(MultiClickListener(this@FollowAndFanChooseActivity, 2))
        }

        tabTitles = arrayListOf(getString(R.string.follow), getString(R.string.fans))

        pagerAdapter = TabFragmentAdapter(this, fragments)
        viewPager = findViewById(R.id.view_pager)
        viewPager?.adapter = pagerAdapter
        // pageChangeListener is declared below this method, but as a property it is initialized
        // during construction, before initViews2 uses it.
        viewPager?.registerOnPageChangeCallback(pageChangeListener)

        (findViewById<View>(R.id.recharge_tab_layout) as TabLayout).setupDefaultTabs(
            viewPager!!,
            tabTitles!!,
            R.color.primaryText,
            R.color.secondaryText,
            0,
            0,
            240
        )
        initIndex?.run {
            // Example: with two titles, 0 and 1 are applied, while -1 or 2 is ignored.
            if (this in 0 until tabTitles!!.size) {
                viewPager?.setCurrentItem(this)
            }
        }
    }

    private val pageChangeListener = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrollStateChanged(state: Int) {
            super.onPageScrollStateChanged(state)
            if (state == ViewPager2.SCROLL_STATE_IDLE) {
                viewPager?.run {
                    // The bounds check guards the index, and each fragment must be a
                    // SearchRelationShipFragment or the cast throws.
                    if (fragments.size > currentItem && currentItem >= 0) {
                        (fragments[currentItem] as SearchRelationShipFragment).searchLayout?.apply {
                            editText?.let { KeyboardUtils.showSoftInput(it) }
                        }
                    }
                }
            }
        }
    }

    override fun isMainActivity(): Boolean = true

    override fun onUserSelected(user: User) {
        val goods =
            Parcels.unwrap(goodsWrapper) as StoreGoodsDetail?
        val title = goods?.title ?: ""
        val category = goods?.categoryTitle ?: ""
        val userName = user.name
        val price = goods?.price?.trimTrailingZeros() ?: ""
        val desc =
            getString(R.string.send_good, title, category, userName, price)
        ConfirmDialog().apply {
            arguments = Bundle().apply {
                putString("message", desc)
            }
            listener = object : ConfirmDialog.ButtonListener() {
                override fun onConfirm(confirmDialog: ConfirmDialog): Boolean {
                    val data = Intent()
                    data.putExtra("userId", user.id)
                    data.putExtra("userName", user.name)
                    // The caller must read the result under the keys userId and userName.
                    setResult(Activity.RESULT_OK, data)
                    finish()
                    return false
                }
            }
        }.show(this)
    }

    companion object {
        const val DEFAULT_ZERO = 0
    }
}
