/*
 * Shows one category's medals in a two-column grid that can be refreshed. The category id is read
 * from the "key_category_id" argument. initView builds the adapter and gives badge images a square
 * size derived from the screen width. It then hands this fragment to the refresh and item-click
 * listener objects and starts the first fetch once the lifecycle reaches CREATED. showEmpty
 * switches the grid's empty view on with the medal placeholder image and the no-data title.
 */
package club.dratenia.mgvoice.m_userhome.badge

import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import club.dratenia.lib_ui.baseui.BaseFragment
import club.dratenia.lib_ui.list_widget.RefreshRecyclerView
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.model.MedalBean
import club.dratenia.mgvoice.core.widget.EmptyView
import app.medal.fetchMedalList
import app.medal.MyMedalItemClickListener
import app.medal.MyMedalRefreshListener
import app.common.resource.ResourceHelper
import com.blankj.utilcode.util.ScreenUtils

class MyMedalListFragment : BaseFragment() {
    var emptyView: EmptyView? = null
    var refreshRecyclerView: RefreshRecyclerView? = null
    var adapter: MyMedalListAdapter? = null
    /**
     * Defaults to a no-op lambda, so it can be invoked safely before anything assigns it.
     */
    var itemClickListener: (MedalBean) -> Unit={}

    override fun getLayoutId(): Int {
        return R.layout.fragment_my_medal_list
    }

    override fun initView(view: View) {
        // Bundle.getInt already yields 0 for a missing key, so the elvis only matters when the
        // fragment has no arguments at all.
        var myCategoryId = arguments?.getInt("key_category_id") ?: 0
        emptyView = view.findViewById(R.id.emptyView)
        refreshRecyclerView = view.findViewById(R.id.rrv_medalList)
        refreshRecyclerView?.setLayoutManager(GridLayoutManager(context,2))
        val medalAdapter = MyMedalListAdapter(
            R.layout.layout_my_medal_list_item,
            ArrayList()
        )
        medalAdapter.imageSize = Pair(
            ResourceHelper.getDimensionPixelSize2(R.dimen.qb_px_100),
            ResourceHelper.getDimensionPixelSize2(R.dimen.qb_px_100)
        )
        val screenWidth = ScreenUtils.getScreenWidth()

        // Eight qb_px_15 gaps are taken from the screen width and the rest is split over two
        // columns with integer division. For example, a 1080px screen with a 15px gap gives (1080
        // - 120) / 2 = 480px.
        var wh = (screenWidth - ResourceHelper.getDimensionPixelSize2(R.dimen.qb_px_15) * 8) / 2

        medalAdapter.imageSize = Pair(wh ,wh)
        adapter = medalAdapter
        refreshRecyclerView?.setAdapter(medalAdapter)
        refreshRecyclerView?.setOnRefreshListener(
            MyMedalRefreshListener(
                this,
                myCategoryId
            )
        )
        adapter?.setOnItemClickListener(
            MyMedalItemClickListener(
                this
            )
        )

        // launchWhenCreated starts the fetch only once the lifecycle is at least CREATED and
        // suspends it while the lifecycle is below that state.
        lifecycleScope.launchWhenCreated { fetchMedalList(myCategoryId, this@MyMedalListFragment) }

    }

    companion object {
        @JvmStatic
        fun showEmpty(fragment: MyMedalListFragment) {
            fragment.emptyView?.isVisible = true
            fragment.emptyView?.imageRes = R.drawable.ic_medal_no_data
            fragment.emptyView?.titleText = ResourceHelper.getStr(R.string.no_data)
            fragment.emptyView?.empty()
        }
    }
}
