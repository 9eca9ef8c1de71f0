/*
 * Time-ranked tabs: a ViewPager2 driven by a lazily built adapter, linked to a TabLayout by
 * TabLayoutMediator. Tab views come from TabTitlesStrategy, using the lazy titles and a fixed size
 * of 69 by 28 dp. One TabStrokeStyleListener is shared by the strategy and the tab layout. create
 * stores baseUrl in the arguments.
 */
package club.dratenia.mgvoice.m_room.rank.fragment

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.common.TabStrokeStyleListener
import common.TabTitlesStrategy
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.TabLazyFragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import androidx.core.os.bundleOf
import app.image.DpConverter as DimensionUtils
import rank.RankTabListSupplier
import rank.RankMultiSupplier
import rank.RankWithTimePagerAdapterSupplier
import rank.RankWithTimeBaseUrlSupplier

/**榜单*/
class RankWithTimeFragment : TabLazyFragment() {
    override fun getLayoutId(): Int = R.layout.fragment_main_rank_with_time
    override fun initView(view: View) {
        val pager = view.findViewById<ViewPager2>(R.id.vp_rankPage)
            .also {
                // Only one page on each side of the current one is kept alive.
                it.offscreenPageLimit = 1
                it.adapter = pagerAdapter
            }
        val tabLayout: TabLayout = view.findViewById(R.id.tb_time)
        val titles = tabTitles
        val tabWidth = DimensionUtils.dpToPx(69)
        val tabHeight = DimensionUtils.dpToPx(28)
        // TabLayoutMediator.attach requires the pager adapter to be set already, so it is checked
        // before attaching.
        if (pager.adapter == null) {
            throw RuntimeException("need setAdapter frist !!")
        }
        pager.context.resources
        val selectedListener = TabStrokeStyleListener()
        val strategy = TabTitlesStrategy(pager, titles, tabWidth, tabHeight, selectedListener)
        TabLayoutMediator(tabLayout, pager, strategy).attach()
        // The same listener given to the strategy is registered here, so tab selection changes
        // reach it as well.
        tabLayout.addOnTabSelectedListener(selectedListener)
    }

    override fun onLazyLoad() {
    }

    /**
     * Like tabConfig, this holds a Lazy object rather than a value, so outside code reads it
     * through value.
     */
    @JvmField val timeTabFactory = lazy(RankTabListSupplier(this, 0))

    private val tabTitles by lazy(RankMultiSupplier(this, 0) as () -> List<String>)

    private val pagerAdapter by lazy(RankWithTimePagerAdapterSupplier(this) as () -> RecyclerView.Adapter<*>)
    @JvmField val tabConfig = lazy(RankWithTimeBaseUrlSupplier(this))

    companion object Factory {
        // baseUrl may be null and is stored as it is under the baseUrl key.
        fun create(baseUrl: String?): RankWithTimeFragment {
            return bundleOf("baseUrl" to baseUrl).let {
                RankWithTimeFragment().apply {
                    arguments = it
                }
            }
        }
    }


}
