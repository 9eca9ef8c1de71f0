/*
 * Shows the wealth rows in a grid-managed RecyclerView under a LoadingLayout. initViews attaches
 * the layout manager, spacing decoration and adapter, then starts fetchWealthData, which reads the
 * internal loadingLayout and adapter. The same fetch is launched again whenever the loading layout
 * is clicked.
 */
package club.dratenia.mgvoice.m_userhome.wealth

import android.graphics.Rect
import android.view.View

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.clicks.FragmentArgSupplier
import app.clicks.RankFragmentValueSupplier
import app.common.resource.ResourceHelper

import club.dratenia.lib_ui.baseui.BaseFragment
import club.dratenia.lib_ui.widget.LoadingLayout
import club.dratenia.mgvoice.R

class WealthFragment : BaseFragment() {

    internal var loadingLayout: LoadingLayout? = null

    private val layoutManager: GridLayoutManager by lazy { RankFragmentValueSupplier(this, 0).invoke() as GridLayoutManager }
    private val itemDecoration = object : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State,
        ) {
            super.getItemOffsets(outRect, view, parent, state)
            val childAdapterPosition = parent.getChildAdapterPosition(view)
            // Only medal rows, view type 3, get extra bottom spacing of the qb_px_20 dimension;
            // every other row keeps the default offsets.
            if (adapter.getItemViewType(childAdapterPosition) == 3) {
                outRect.bottom = ResourceHelper.getDimensionPixelSize2(R.dimen.qb_px_20)
            }
        }
    }
    internal val adapter: WealthAdapter by lazy { FragmentArgSupplier(this, 0).invoke() as WealthAdapter }

    override fun getLayoutId() = R.layout.fragment_wealth

    override fun initViews(view: View) {
        // Assigned before any fetch is launched, since fetchWealthData drives its progress and
        // error states through this field.
        loadingLayout = view.findViewById(R.id.loading_layout)
        val recyclerView = view.findViewById<RecyclerView>(R.id.recycler_view)
        recyclerView.layoutManager = layoutManager
        recyclerView.addItemDecoration(itemDecoration)
        recyclerView.adapter = adapter
        loadingLayout?.onLoadingClickListener = LoadingLayout.OnLoadingClickListener {
            // launchWhenCreated runs the fetch in the fragment's lifecycle scope once it is at
            // least CREATED; each click starts another fetch.
            lifecycleScope.launchWhenCreated { fetchWealthData() }
        }
        lifecycleScope.launchWhenCreated { fetchWealthData() }
    }
}
