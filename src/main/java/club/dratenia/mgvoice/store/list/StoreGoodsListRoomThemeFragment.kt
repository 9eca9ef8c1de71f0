/*
 * Shows room themes in a two-column grid; tapping a theme's image or its expand icon opens
 * StoreThemePreviewFragment with the item's preview URL. getRecyclerView keeps the list in the
 * public goodsList2 field as well as returning it. onViewCreated installs a
 * StoreRoomThemeInsetsListener built from this fragment on the root view. It then asks for insets
 * at once so the listener runs without waiting for the system's next dispatch.
 */
package club.dratenia.mgvoice.store.list

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.resource.ResourceHelper
import decoration.GridSpacingItemDecoration
import app.store.listing.StoreRoomThemeInsetsListener
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.model.StoreGoodsDetail
import androidx.core.view.ViewCompat

class StoreGoodsListRoomThemeFragment : StoreBaseGoodsListFragment() {

    var goodsList2: RecyclerView? = null

    override fun getLayoutId(): Int {
        return R.layout.store_fragment_goods_list_room_theme
    }

    override fun getRecyclerView(): RecyclerView? {
        goodsList2 = view?.findViewById<RecyclerView>(R.id.rv_goods_list)
        goodsList2?.layoutManager =
            GridLayoutManager(context, 2)
        goodsList2?.addItemDecoration(
            ResourceHelper.getDimensionPixelSize2(R.dimen.qb_px_15).let { spacing ->
                GridSpacingItemDecoration(
                    2,
                    spacing,
                    spacing,
                    true,
                    false
                )
            }
        )
        return goodsList2
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ViewCompat.setOnApplyWindowInsetsListener(
            view,
            StoreRoomThemeInsetsListener(this)
        )
        // Without this request the listener would run only when the system next sends insets on
        // its own.
        ViewCompat.requestApplyInsets(view)
    }

    override fun onChildClickHook(
        adapter: StoreGoodsListAdapter,
        view: View,
        item: StoreGoodsDetail,
        position: Int
    ) {
        // Any other child view that reports a click through this hook is ignored.
        if (R.id.image_expand == view.id || R.id.image_theme == view.id) {
            // previewPicUrl is passed as is, so a null URL reaches the preview as a null theme_url
            // argument.
            val url = item.previewPicUrl
            val fragment = StoreThemePreviewFragment()
            fragment.arguments = Bundle().apply {
                putString("theme_url", url)
            }
            fragment.show(activity)
        }
    }
}
