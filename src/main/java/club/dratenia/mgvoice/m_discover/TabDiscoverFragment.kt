/*
 * Builds a tabbed discover screen: it loads a discover configuration over HTTP, keeps only tabs
 * whose page is activity, game, game_daily_task or event, and shows one fragment per tab in a
 * ViewPager2 linked to a tab layout. tabTitles, tabPages and fragments are parallel lists refilled
 * together, and indexOfPage turns a page key into a position in them. Both an event bus message
 * and the "page" argument select a tab by page key. The binding is set in getViewBinding and
 * cleared in onDestroyView, so every view access goes through a null-safe call.
 */
package club.dratenia.mgvoice.m_discover

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2
import app.common.FragmentListPagerAdapter
import app.common.resource.ResourceHelper
import app.common.setupDefaultTabs
import app.common.withHttpResultContext
import app.game.api.getDiscoverConf
import club.dratenia.mgvoice.R
import app.discover.tabs.DiscoverTabsSupplier
import eventbus.EventBus
import eventbus.EventListener
import app.allenix.listeners.DeferredUiRunnable
import app.allenix.listeners.TabClickListener
import club.dratenia.lib_ui.baseui.BaseFragment
import club.dratenia.mgvoice.core.BaseStatFragment
import club.dratenia.mgvoice.core.model.CoroutineHttpResult
import club.dratenia.mgvoice.m_discover.activity.ActivityFragment
import club.dratenia.mgvoice.m_discover.databinding.FragmentTabDiscoverBinding
import club.dratenia.mgvoice.m_discover.event.EventFragment
import club.dratenia.mgvoice.m_discover.game.GameFragment
import club.dratenia.mgvoice.m_discover.model.DiscoverConf
import club.dratenia.mgvoice.m_discover.model.Tabs
import com.alibaba.android.arouter.facade.annotation.Route

@Route(path = "/discover/tab", extras = 2)
class TabDiscoverFragment : BaseStatFragment() {
    var binding: FragmentTabDiscoverBinding? = null
    /**
     * Only indexes 1 and 2 are read, as fallback tab titles, so the supplied list needs at least
     * three entries.
     */
    private val defaultTabs: List<String?> by lazy(DiscoverTabsSupplier())

    /**
     * Holds index i of the same tab as tabPages and fragments, so a position found in tabPages
     * also selects the right title and fragment.
     */
    private val tabTitles = ArrayList<String>()
    private val tabPages = ArrayList<String>()
    @JvmField val fragments = ArrayList<BaseFragment>()

    override fun getLayoutId(): Int {
        return R.layout.fragment_tab_discover
    }

    override fun initView(view: View) {
        // 跳转至tab事件监听
        EventBus.observe(this, "tag_find_tab_changed", EventListener<String> { page ->
            // game_daily_task 对应 game 页
            val pageTemp = if ("game_daily_task" == page)  "game" else page
            // Before the tabs have loaded, tabPages is empty, so this gives -1 and the event is
            // ignored.
            val position = indexOfPage(pageTemp)
            if (position in 0 until tabPages.size) {
                binding?.viewPager?.setCurrentItem(position, false)
                if ("game_daily_task" == page) {
                    // Every GameFragment gets the call, so if both a game tab and a
                    // game_daily_task tab exist, both fragments are asked to show the dialog.
                    for (fragment in fragments) {
                        if (fragment is GameFragment) {
                            fragment.showDailyTasksDialog()
                        }
                    }
                }
            }
        })
        lifecycleScope.launchWhenCreated {
            val result: CoroutineHttpResult<DiscoverConf> = withHttpResultContext {
                getDiscoverConf()
            }
            // A failed request or null data gives an empty list, which leads to the fallback tabs
            // below.
            var tabs: MutableList<Tabs> = if (result.isSuccessFulAndDataNotNull()) {
                result.data?.tabs?.toMutableList() ?: mutableListOf()
            } else {
                mutableListOf()
            }
            // Drops unknown pages, e.g. a config of [activity, shop, game] becomes [activity,
            // game].
            tabs = tabs.filter { it.page in listOf("activity", "game", "game_daily_task", "event") }.toMutableList()
            if (tabs.isEmpty()) {
                tabs.add(Tabs(defaultTabs[1], "activity"))
                tabs.add(Tabs(defaultTabs[2], "event"))
            }


            // Clears first so that running this again replaces the lists instead of appending to
            // them.
            fragments.clear()
            tabTitles.clear()
            tabPages.clear()
            // Null titles and pages become empty strings, and indexOfPage never matches a blank
            // page.
            tabTitles.addAll(tabs.map { it.title ?: "" })
            tabPages.addAll(tabs.map { it.page ?: "" })
            // Only the four known page values add a fragment, and tabs holds only those values,
            // so fragments match tabTitles and tabPages.
            for (curTabs in tabs) {
                when (curTabs.page) {
                    "activity" -> fragments.add(ActivityFragment())
                    "game" -> fragments.add(GameFragment())
                    "game_daily_task" -> fragments.add(GameFragment())
                    "event" -> fragments.add(EventFragment())
                }
            }

            binding?.viewPager?.adapter = FragmentListPagerAdapter(this@TabDiscoverFragment, fragments)
            // The limit equals the tab count, so all pages stay alive, e.g. 3 tabs give a limit of
            // 3. tabs is never empty here, so the limit is at least 1.
            binding?.viewPager?.offscreenPageLimit = tabTitles.size
            binding?.viewPager?.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)

                    // Reads the captured tabs list, which has the same order as the pager. Only
                    // the exact "game" page shows the button, not game_daily_task.
                    val showQuestionBtn = tabs[position].page == "game"
                    binding?.ivQuestion?.visibility = if(showQuestionBtn) View.VISIBLE else View.GONE
                }
            })
            binding?.ivQuestion?.setOnClickListener(TabClickListener(this@TabDiscoverFragment, 2))
            val viewPager = binding?.viewPager
            val tabLayout = binding?.tabLayout
            viewPager?.let { vp ->
                tabLayout?.let { tb ->
                    tb.setupDefaultTabs(
                        vp,
                        tabTitles,
                        R.color.color_topTabSelectColor,
                        R.color.color_topTabUnSelectColor,
                        ResourceHelper.getDimensionPixelSize(R.dimen.qb_px_20),
                        ResourceHelper.getDimensionPixelSize(R.dimen.qb_px_20),
                        0
                    )
                }
            }
            val page = arguments?.getString("page")
            val index = indexOfPage(page)
            if (index in 0 until tabPages.size) {
                // 等待布局完成后再切换到指定页
                binding?.viewPager?.viewTreeObserver?.addOnGlobalLayoutListener(object :
                    ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        // The listener removes itself first, so the page switch happens only after
                        // the first layout pass and runs once.
                        binding?.viewPager?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
                        binding?.viewPager?.setCurrentItem(index, false)
                    }
                })
            }

            // Uses the raw argument and runs one second later, whether or not a tab with this page
            // exists.
            if (page == "game_daily_task") {
                binding?.viewPager?.postDelayed(DeferredUiRunnable(this@TabDiscoverFragment, 1), 1000)
            }
        }



    }


    override fun getPageName(): String {
        return ""
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): ViewBinding {
        return FragmentTabDiscoverBinding.inflate(inflater, parent, false).also {
            binding = it
        }


    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The view is gone at this point, so dropping the binding makes later callbacks see null
        // and skip their view work.
        binding = null
    }

    /**
     * 得到tab对应的page索引
     */
    private fun indexOfPage(page: String?): Int {
        // A null or blank key never matches, so callers get -1 and change nothing.
        if (page.isNullOrBlank()) {
            return -1
        }
        // Checks from the start, so if a page appears twice, the earlier index is returned.
        for (i in tabPages.indices) {
            if (page == tabPages[i]) {
                return i
            }
        }
        return -1
    }
}
