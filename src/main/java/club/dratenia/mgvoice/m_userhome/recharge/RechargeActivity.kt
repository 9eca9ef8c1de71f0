/*
 * Hosts the recharge screen at route "/me/recharge": a view pager of currency tabs with a title
 * bar whose back arrow navigates or finishes and whose end icon opens bills. Tabs are gold,
 * diamond and bean, with a blue diamond tab inserted when the stored "key_is_anchor" flag is set.
 * initViews2 chooses the start tab from page or init_index, registers pager and event-bus
 * callbacks, and marks the gold fragment as selected when it starts on the first tab.
 * reportPageEnter sends the entered page's name to stats and stores it in LastKeyHolder.
 */
package club.dratenia.mgvoice.m_userhome.recharge

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.stat.api.SalamStatManager
import club.dratenia.mgvoice.m_userhome.databinding.ActivityRechargeBinding
import app.room.adapter.NavigateOrFinishClickListener
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.firebase.analytics.FirebaseAnalytics
import app.common.BaseActivity
import app.common.setupDefaultTabs
import eventbus.EventBus
import recharge.BillClickListener
import recharge.RechargePageCallback
import recharge.RechargePageChangeListener
import recharge.RechargeReselectPageObserver
import recharge.RechargeResetPageObserver
import app.stat.LastKeyHolder
import storage.KeyValueStore
import app.store.dialogs.TabFragmentAdapter
import app.store.dialogs.TabFragmentsFactory

@Route(path = "/me/recharge", extras = 1)
class RechargeActivity : BaseActivity() {

    @Autowired(name = "page")
    @JvmField
    var page: String? = null

    /**
     * Tab labels in pager order; filled in initViews2 and used to bound initIndex.
     */
    private var tabTitles: ArrayList<String>? = null

    @Autowired(name = "init_index")
    @JvmField
    var initIndex: Int? = -1

    @Autowired(name = "from")
    @JvmField
    var from: String? = "unknown"

    @Autowired(name = "discount_id")
    @JvmField
    var discountId: Int = -1

    @Autowired(name = "discountId")
    @JvmField
    var discountId2: Int = -1

    var binding: ActivityRechargeBinding? = null

    /**
     * Built on first use by TabFragmentsFactory and cast to a list of fragments; index 0 is
     * expected to be the gold fragment.
     */
    @Suppress("UNCHECKED_CAST")
    private val fragmentList: ArrayList<Fragment> by lazy(LazyThreadSafetyMode.NONE) { TabFragmentsFactory(this, 1).invoke() as ArrayList<Fragment> }


    fun reportPageEnter(fragment: Fragment) {
        SalamStatManager.getInstance().statEvent("torririx_enterPayPage", hashMapOf<String, Any>(
                "torririx_payOrigin_var" to (from ?: "unknown"),
                "torririx_pageName_var" to getPageName(fragment)
        ))
        LastKeyHolder.value = getPageName(fragment)
    }

    /**
     * Maps each known fragment class to its stats page name and any other class to "unkown".
     */
    private fun getPageName(fragment: Fragment): String =
            when (fragment) {
                is GoldRechargeFragment -> {
                    "rechargePage"
                }
                is DiamondFragment -> {
                    "diamondPage"
                }
                is BlueDiamondFragment -> {
                    "blueDiamondPage"
                }
                is BeansFragment -> {
                    "goldBeanPage"
                }
                else -> {
                    "unkown"
                }
            }

    override fun getLayoutId2(): Int = R.layout.activity_recharge

    override fun getViewBinding(): ViewBinding = ActivityRechargeBinding.inflate(layoutInflater).also { binding = it }

    override fun onResume() {
        super.onResume()
        FirebaseAnalytics.getInstance(applicationContext).setCurrentScreen(this, "rechargePage", "RechargeActivity")
    }

    override fun initViews2() {
        binding?.titleBar?.setStartBackArrow(NavigateOrFinishClickListener(this, 1))
        binding?.titleBar?.setEndIcon(resources.getDrawable(R.drawable.ic_bill), (BillClickListener()))
        var isAchorUser = KeyValueStore.getInstance("").getBoolean("key_is_anchor", false)
        tabTitles = arrayListOf(
                getString(R.string.gold),
                getString(R.string.diamond),
                getString(R.string.bean)
        )

        if (isAchorUser) {
            // Inserting at index 2 gives gold, diamond, blue diamond, bean, which shifts the bean
            // tab from 2 to 3.
            tabTitles?.add(2, getString(R.string.blue_diamond))
        }


        val adapter = TabFragmentAdapter(this)
        binding?.viewPager?.adapter = adapter

        binding?.let {
            it.rechargeTabLayout?.setupDefaultTabs(it.viewPager, tabTitles!!, R.color.primaryText, R.color.secondaryText)
        }

        // A known page name overrides init_index. An unknown name, or "blue_diamond" for a user
        // without that tab, leaves init_index as it was.
        if (null != page) {
            when (page) {
                "bean" -> {
                    // Example: an anchor user has four tabs, so page "bean" gives index 3; other
                    // users get 2.
                    initIndex = if (isAchorUser) 3 else 2
                }
                "blue_diamond" -> {
                    if (isAchorUser) {
                        initIndex = 2
                    }
                }
                "coin" -> {
                    initIndex = 0
                }
                "diamond" -> {
                    initIndex = 1
                }
            }
        }

        binding?.viewPager?.run {
            registerOnPageChangeCallback(RechargePageChangeListener(this@RechargeActivity))
        }

        // An index outside the tab range sets no tab, and the pager stays at 0.
        initIndex?.let {
            // Example: with three tabs, index 3 or -1 is skipped.
            if (it in 0..tabTitles!!.size - 1) {
                binding?.viewPager?.setCurrentItem(it)
            }
        }

        EventBus.instance.observe(this, "discount_recharge_now_event", RechargePageCallback(this))
        EventBus.instance.observe(this, "recharge_gold_for_beans_in_curActivity_event", RechargeResetPageObserver(this))
        EventBus.instance.observe(this, "report_enter_pay_page_event", RechargeReselectPageObserver(this))
        // The gold fragment and its recharge view are marked selected for page "coin" or whenever
        // the pager sits on the first tab.
        if (page == "coin" || binding?.viewPager?.currentItem == 0) {
            val fragment = getFragments()[0] as? GoldRechargeFragment
            if (fragment != null) {
                fragment.beSelected = true
                fragment.rechargeView?.beSelected = true
            }
        }
    }

    override fun isMainActivity(): Boolean {
        return true
    }

    fun getFragments(): ArrayList<Fragment> {
        return fragmentList
    }
}
