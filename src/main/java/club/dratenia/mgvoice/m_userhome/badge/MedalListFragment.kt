/*
 * Hosts a two-column grid of medals for one category, read from the key_category_id argument,
 * which is 0 when missing. The adapter starts with an empty list. loadMedals launches fetchData in
 * lifecycleScope once when the view is created and again on each pull-to-refresh. showEmptyState
 * reveals the empty view with a no-data image and title.
 */
package club.dratenia.mgvoice.m_userhome.badge

import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import club.dratenia.lib_ui.baseui.BaseFragment
import club.dratenia.lib_ui.list_widget.RefreshRecyclerView
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.widget.EmptyView
import kotlinx.coroutines.launch
import app.medal.MedalItemClickListener
import app.medal.fetchData
import app.common.resource.ResourceHelper
import com.blankj.utilcode.util.ScreenUtils
import kotlin.Pair

/**
 * 徽章列表
 */
class MedalListFragment : BaseFragment() {
    var recyclerView: RefreshRecyclerView? = null
    var emptyView: EmptyView? = null
    var adapter: MedalListAdapter? = null

    override fun getLayoutId() = R.layout.fragment_medal_list

    override fun onViewCreated(view: View) {
        val medalCategoryId = arguments?.getInt("key_category_id") ?: 0
        emptyView = view.findViewById(R.id.emptyView)
        recyclerView = view.findViewById(R.id.rrv_medalList)
        recyclerView?.setLayoutManager(GridLayoutManager(context, 2))
        adapter = MedalListAdapter(
            R.layout.item_medal_list,
            mutableListOf(),
        ).apply {
            imageSize = Pair(
                ResourceHelper.getDimensionPixelSize2(
                    R.dimen.qb_px_100
                ),
                ResourceHelper.getDimensionPixelSize2(
                    R.dimen.qb_px_100
                )
            )
            // The image side comes from the screen width minus eight qb_px_15 gaps, split over two
            // columns. For example, a 1080px screen with a 15px gap gives (1080 - 120) / 2 = 480.
            // This square replaces the size assigned just above.
            val itemSizeWidth =
                (ScreenUtils.getScreenWidth() - ResourceHelper.getDimensionPixelSize2(R.dimen.qb_px_15) * 8) / 2
            imageSize = Pair(itemSizeWidth, itemSizeWidth)
            // The category id is captured here, so item clicks use the same id that loading does.
            setOnItemClickListener(MedalItemClickListener(this@MedalListFragment, medalCategoryId))
        }
        recyclerView?.setAdapter(adapter)
        recyclerView?.setOnRefreshListener {
            loadMedals(medalCategoryId)
        }
        loadMedals(medalCategoryId)
    }

    fun loadMedals(medalCategoryId: Int) {
        lifecycleScope.launch { fetchData(medalCategoryId) }
    }

    companion object {
        @JvmStatic
        fun MedalListFragment.showEmptyState() {
            emptyView?.run {
                visibility = View.VISIBLE
                imageRes = R.drawable.ic_medal_no_data
                titleText = ResourceHelper.getStr(R.string.no_data)
                empty()
            }
        }
    }
}
