/*
 * Hosts a ViewPager2 of game list pages with a tab strip and a pull-to-refresh wrapper. initView
 * finds the views, sets the pager adapter and registers a page callback, then attaches a
 * TabLayoutMediator. The adapter and the callback read pages from the same lazily built fragments
 * list, so a selected position maps to the page on screen. Selecting a page refreshes that page's
 * presenter unless it is already loading.
 */
package club.dratenia.mgvoice.m_room.explore

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import club.dratenia.lib_ui.list_widget.WrapNestPtrRefreshLayout
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.TabLazyFragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import app.common.TabTextStyler
import app.common.TabWidthConfigurator
import app.game.GameExploreRefreshListener
import app.game.GameExploreStateProvider
import app.common.FragmentListPagerAdapter
import app.game.GameSquareTypeNamesProvider
import app.game.GameTabTypesProvider

class TabGameExploreFragment : TabLazyFragment() {

    override fun getLayoutId() = R.layout.fragment_tab_game_square

    private var tabLayout: TabLayout? = null
    var viewPager: ViewPager2? = null
    var topWidget: ExploreTopWidget? = null
    private val fragments: ArrayList<TabGameListFragment1> by lazy(GameTabTypesProvider() as () -> ArrayList<TabGameListFragment1>)
    private val tabTitles: List<String> by lazy(GameSquareTypeNamesProvider() as () -> List<String>)
    private val pagerAdapter by lazy(GameExploreStateProvider(this) as () -> FragmentListPagerAdapter)

    override fun initView(view: View) {
        tabLayout = view.findViewById(R.id.common_tablayout_size_id)
        view.findViewById<WrapNestPtrRefreshLayout>(R.id.refresh_layout)?.let {
            it.setOutOnRefreshListener(GameExploreRefreshListener(this))
        }
        topWidget = view.findViewById(R.id.top_view)
        viewPager = view.findViewById(R.id.tab_explore_view_pager)

        viewPager?.let { block ->
            block.offscreenPageLimit = pagerAdapter.itemCount
            // The adapter is set only when a host activity exists; without one, and with a tab
            // layout found, the check below throws.
            if (activity != null) {
                block.adapter = TabGameExplorePagerAdapter(activity!!)
            }

            block.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)

                    // Reading value creates the page's presenter if it does not exist yet.
                    val f = getFragmentList()[position].presenterLazy
                    if (!f.value.loading) {
                        f.value.refresh()
                    }
                }
            })
            // With no tab layout, setup stops here after the callback is registered, and no tabs
            // are attached.
            val t = tabLayout ?: return
            val titles = tabTitles
            // TabLayoutMediator needs the adapter in place before attach, so a missing adapter is
            // reported here first.
            if (block.adapter == null) throw RuntimeException("need setAdapter frist !!")
            val styler = TabTextStyler(block.context.resources)
            TabLayoutMediator(t, block, TabWidthConfigurator(block, titles, t, styler)).attach()
            // The same styler used by the configurator also receives tab selection events.
            t.addOnTabSelectedListener(styler)
        }
    }

    override fun onLazyLoad() {
    }

    inner class TabGameExplorePagerAdapter(activity: FragmentActivity) :
        FragmentStateAdapter(this@TabGameExploreFragment) {

        /**
         * Page count and page fragments both come from getFragmentList, so the pager shows exactly
         * that list.
         */
        override fun getItemCount() = getFragmentList().size

        override fun createFragment(position: Int): Fragment = getFragmentList()[position]
    }

    fun getFragmentList(): ArrayList<TabGameListFragment1> {
        return fragments
    }
}
