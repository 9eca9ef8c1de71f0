/*
 * Hosts two list pages, a square page and the user's own page, in a ViewPager2 bound to a tab
 * layout, and starts party creation. initView binds the lazily built pager adapter and title list.
 * The titles are filled only by createActivityFragments, which also gives the mine page a
 * reference back to this host. partyCreate fetches the party config and then either opens the
 * create route with it or handles the error.
 */
package club.dratenia.mgvoice.m_room.subscribe

import android.view.View
import android.widget.ImageView
import androidx.viewpager2.widget.ViewPager2
import activity.ActivityFragmentClickListener
import activity.BackClickListener
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.TabLazyFragment
import club.dratenia.mgvoice.core.model.find.party.RoomPartyConfig
import club.dratenia.mgvoice.core.net.exception.PartyCreateException
import com.google.android.material.tabs.TabLayout
import app.common.setupDefaultTabs
import app.common.FragmentListPagerAdapter
import app.ui.actions2.DelegatingFunction
import app.common.withHttpResultContext
import app.net.ApiServices
import com.alibaba.android.arouter.launcher.ARouter

class ActivityFragment : TabLazyFragment() {
    var viewPager: ViewPager2? = null

    override fun getLayoutId(): Int = R.layout.activity_all_subscribe

    override fun initView(view: View) {
        viewPager = view.findViewById<ViewPager2>(R.id.activities_list_view_pager)
        viewPager?.apply {
            // The offscreen limit equals the page count, so every page is kept alive.
            this.offscreenPageLimit = pagerAdapterLazy.value.getItemCount()
            this.adapter = pagerAdapterLazy.value
        }
        viewPager?.let {
            view.findViewById<TabLayout>(R.id.common_tablayout_size_id).setupDefaultTabs(
                it,
                tabTitlesLazy.value, //绑定数据
                R.color.primaryText,
                R.color.secondaryText,
                0,
                0,
                240)
        }
        view.findViewById<ImageView>(R.id.back_id).setOnClickListener(BackClickListener(this))
        view.findViewById<ImageView>(R.id.create_activity_id).setOnClickListener(ActivityFragmentClickListener(this))
    }

    override fun onLazyLoad() {
    }

    /**
     * The list stays empty until fragmentsLazy is first read, because createActivityFragments adds
     * the titles.
     */
    val tabTitlesLazy = lazy { mutableListOf<String>() }
    val pagerAdapterLazy = lazy { DelegatingFunction(this, 1).invoke() as FragmentListPagerAdapter }

    val fragmentsLazy = lazy { createActivityFragments() }

    fun createActivityFragments(): MutableList<TabLazyFragment> {
        val tabs = mutableListOf<TabLazyFragment>(ActivitySquareFragment(),ActivityMineFragment())
        tabTitlesLazy.value.add("Square")
        tabTitlesLazy.value.add("Following")
        (tabs[1] as ActivityMineFragment).activityFragment = this
        return tabs
    }
    /**
     * 创建派对
     */
    suspend fun partyCreate() {
        // showLoading is paired with the hideLoading call at the end, which runs after either
        // branch.
        showLoading()
        val partyConfigResult = withHttpResultContext {
            ApiServices.getService().getPartyConfig()
        }
        // Success here also needs non-null data, and anything else goes to the error branch.
        if (partyConfigResult.isSuccessFulAndDataNotNull()) {
            val partyConfig = partyConfigResult.data
            partyConfig?.let {
                it.stat("subjectActivityAddBt")
                    ARouter.getInstance().build("/room/party/create")
                    .withObject("party_config",partyConfig).navigation()
            }
        } else {
            // A PartyCreateException also records a punish stat. handleError runs only when the
            // fragment is attached to an activity.
            if (partyConfigResult.exception is PartyCreateException) {
                RoomPartyConfig.statPunish("subjectActivityAddBt")
            }
            activity?.let { partyConfigResult.handleError(it) }
        }
        hideLoading()
    }
}
