/*
 * Hosts two page fragments, the room explore list and the game square, in a ViewPager2 bound to a
 * TabLayout, with tabTags, tabTitles and fragmentList matched by index. onViewCreated picks the
 * starting page from a "page" argument, falling back to the room tab, and a page-change callback
 * keeps currentFragment in step so getPageName reports the visible page. selectTab switches pages
 * by tag later, and hide/show changes are passed on to every page.
 */
package club.dratenia.mgvoice.m_room.explore

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import club.dratenia.mgvoice.core.BaseStatFragment
import club.dratenia.mgvoice.core.TabLazyFragment
import com.google.android.material.tabs.TabLayout
import club.dratenia.mgvoice.m_room.R
import club.dratenia.mgvoice.common.ExploreTabAdapter
import club.dratenia.mgvoice.common.TabPage
import club.dratenia.mgvoice.ext.bindViewPager2
import com.alibaba.android.arouter.launcher.ARouter

class TabExploreFragment : BaseStatFragment(), TabPage {

    /**
     * Index order must match tabTags and tabTitles: position 0 is explore_room, 1 is game_square.
     */
    internal val fragmentList: ArrayList<TabLazyFragment> by lazy {
        arrayListOf<TabLazyFragment>(TabExploreRoomFragment(), TabGameExploreFragment())
    }

    private var currentFragment: Fragment? = null
    private val tabTags = arrayOf("explore_room", "game_square")

    private val tabTitles: List<String> by lazy {
        listOf(
            resources.getString(R.string.explore),
            resources.getString(R.string.room_mini_game_title)
        )
    }

    private val pagerAdapter: ExploreTabAdapter by lazy {
        ExploreTabAdapter(this, fragmentList)
    }

    override fun getLayoutId(): Int = R.layout.fragment_tab_explore

    override fun isChatFansPage(): Boolean {
        return true
    }

    fun shouldLoadOnCreate(): Boolean {
        return false
    }

    override fun getScreenName(): String {
        return "explorePage"
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Every page fragment receives the host's hidden flag before the host's own handling runs.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        fragmentList.forEach {
            it.onHiddenChanged(hidden)
        }
        super.onHiddenChanged(hidden)
    }

    override fun getPageName(): String? = when (currentFragment) {
        is TabExploreRoomFragment -> "explorerPage"
        is TabGameExploreFragment -> (currentFragment as TabGameExploreFragment).getPageName()
        else -> null
    }

    /**
     * Ignored for a blank tag or when this fragment is not visible; an unknown tag gives index -1
     * and leaves the page unchanged.
     */
    override fun selectTab(tag: String?) {
        if (tag.isNullOrBlank()) {
            return
        }
        if (!isVisible) {
            return
        }
        val position = tabTags.indexOf(tag)
        if (position > -1 && position < tabTags.size) {
            requireView().findViewById<ViewPager2>(R.id.tab_explore_view_pager)
                .setCurrentItem(position)
        }
    }

    override fun onViewCreated(view: View) {
        // viewpager
        view.findViewById<ViewPager2>(R.id.tab_explore_view_pager).apply {
            // Setting the limit to the item count, 2 here, keeps both pages created off screen.
            offscreenPageLimit = pagerAdapter.itemCount
            adapter = pagerAdapter
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    currentFragment = fragmentList[position]
                }
            })
        }

        // tablayout
        view.findViewById<TabLayout>(R.id.common_tablayout_size_id)
            .bindViewPager2(
                view.findViewById(R.id.tab_explore_view_pager),
                tabTitles,
                R.color.primaryText,
                R.color.secondaryText
            )

        // search room
        view.findViewById<ImageView>(R.id.tab_explore_search).setOnClickListener {
            ARouter.getInstance().build("/room/search").navigation()
        }

        // 处理deeplink
        var jumpTab = false
        var position = 0
        val page = arguments?.getString("page")
        // Worked cases: page = "game_square" gives position 1 and jumpTab true, so the pager opens
        // on the game square; an unknown value gives -1, so position becomes 2 (tabTags.size) and
        // jumpTab false; no page leaves position 0.
        if (!TextUtils.isEmpty(page)) {
            position = tabTags.indexOfFirst {
                TextUtils.equals(it, page)
            }
            jumpTab = position > -1
            if (!jumpTab) {
                position = tabTags.size
            }
        }

        if (position > 0) {
            view.findViewById<ViewPager2>(R.id.tab_explore_view_pager).setCurrentItem(position, false)
        }

        var currentIndex = position
        // Clamps the 2 from an unknown tag to the last index so the lookup below stays inside
        // fragmentList.
        if (currentIndex > fragmentList.size - 1) {
            currentIndex = fragmentList.size - 1
        }
        currentFragment = fragmentList[currentIndex]

        // Without a matching tag the pager is set to the room tab, replacing any position set
        // above.
        if (!jumpTab) {
            view.findViewById<ViewPager2>(R.id.tab_explore_view_pager).setCurrentItem(initialTabIndex, false)

            currentFragment = fragmentList[initialTabIndex]
        }
    }

    /**
     * Index of the first TabExploreRoomFragment in fragmentList, 0 with the current list; if none
     * were present the loop would end at the list size and the clamp would return the last index.
     */
    private val initialTabIndex: Int by lazy {
        var tabExploreIndex = 0
        for (fragment in fragmentList) {
            if (fragment is TabExploreRoomFragment) break
            tabExploreIndex++
        }

        if (tabExploreIndex > fragmentList.size - 1) {
            tabExploreIndex = fragmentList.size - 1
        }
        tabExploreIndex
    }
}
