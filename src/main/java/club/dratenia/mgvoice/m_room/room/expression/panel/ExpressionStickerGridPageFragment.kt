/*
 * Shows one page of the sticker pager as a four-column grid. It needs its parent to be the sticker
 * bottom sheet: it reads that fragment's sections by the page index in its arguments. Item clicks
 * go through a throttled observable to a StickerClickCallback that also gets the parent, and that
 * subscription is disposed when the view goes away.
 */
package club.dratenia.mgvoice.m_room.room.expression.panel

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import club.dratenia.mgvoice.R
import decoration.GridSpacingItemDecoration
import expression.StickerClickCallback
import app.common.ThrottledAdapterHelper
import io.reactivex.disposables.Disposable
import app.common.resource.ResourceHelper

/**
 *  对应 ExpressionStickerBottomSheetDialogFragment 中 ViewPager 中的一页
 */
class ExpressionStickerGridPageFragment : Fragment() {

    var adapter: ExpressionBoxAdapter? = null
    /**
     * Subscription to the throttled click stream; it is replaced in onViewCreated and disposed in
     * onDestroyView.
     */
    private var disposable: Disposable? = null
    private var pageIndex = 0

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,  savedInstanceState: Bundle?,
    ): View { return inflater.inflate(R.layout.fragment_expression_sticker_grid_page, container, false) }

    override fun onDestroyView() {
        disposable?.let { it.dispose() }; disposable = null; adapter?.disposables?.clear();
        adapter = null
        super.onDestroyView() }

    override fun onResume() { super.onResume()
        // Redraws the grid each time the page resumes.
        adapter?.notifyDataSetChanged()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If the page is not hosted inside the sticker sheet, it stays blank: no adapter and no
        // click handling.
        val parent = parentFragment as? ExpressionStickerBottomSheetDialogFragment ?: return
        // A missing index falls back to the first page.
        pageIndex = arguments?.getInt("arg_page_index") ?: 0
        val rv = view.findViewById<RecyclerView>(R.id.rv_expression_sticker_page_grid)
        val dp15 = ResourceHelper.getDimensionPixelSize2(R.dimen.qb_px_15)

        rv.layoutManager = GridLayoutManager(requireContext(), 4)
        // Adds the spacing decoration only once, so spacing does not stack if a decoration is
        // already there.
        if (rv.itemDecorationCount == 0) {
            rv.addItemDecoration(
                GridSpacingItemDecoration(4, dp15, dp15, true, false)
            )
        }
        val section = parent.sections.getOrNull(pageIndex)
        val items: MutableList<Any> = if (section != null) {
            // A list that is already mutable is reused rather than copied, so the adapter and the
            // parent's section share it; an out-of-range index gives an empty grid.
            section.items as? MutableList<Any> ?: section.items.toMutableList()
        } else {
            ArrayList()
        }
        val boxAdapter = ExpressionBoxAdapter(items)
        adapter = boxAdapter
        rv.adapter = boxAdapter
        // Any earlier subscription is disposed first so clicks are not handled twice.
        disposable?.dispose()
        disposable = ThrottledAdapterHelper.createThrottledObservable(boxAdapter).subscribe(StickerClickCallback(boxAdapter, parent)::invoke)
    }
}
