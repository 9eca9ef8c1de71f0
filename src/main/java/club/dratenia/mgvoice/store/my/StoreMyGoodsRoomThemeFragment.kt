/*
 * Lists owned room themes in a two-column grid. A tap on an item's expand icon opens a full theme
 * preview built from the item's preview picture URL.
 */
package club.dratenia.mgvoice.store.my

import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.model.StoreGoodsDetail
import club.dratenia.mgvoice.store.list.StoreThemePreviewFragment
import app.common.resource.ResourceHelper
import decoration.GridSpacingItemDecoration

class StoreMyGoodsRoomThemeFragment : StoreBaseMyGoodsFragment() {

    var dressUpButton: Button? = null


    override fun getLayoutId(): Int =
        R.layout.store_fragment_my_goods_room_theme

    override fun onViewCreated(view: View) {
        // Assigned before super.onViewCreated so getActionButton already returns it if called
        // during that call.
        dressUpButton = view.findViewById(R.id.btn_dress_up) as Button?
        super.onViewCreated(view)
    }

    override fun getActionButton(): Button? {
        return dressUpButton
    }

    override fun getRecyclerView(): RecyclerView? {
        val recyclerView = view?.findViewById(R.id.rv_goods_list) as RecyclerView?
        recyclerView?.let { rv ->
            rv.layoutManager = GridLayoutManager(context, 2)
        }
        recyclerView?.let { rv ->
            val sideDp = ResourceHelper.getDimensionPixelSize2(R.dimen.qb_px_15)
            // Same spacing as the other grids, with the last flag false.
            rv.addItemDecoration(GridSpacingItemDecoration(2, sideDp, sideDp, true, false))
        }
        return recyclerView
    }

    override fun onGoodsChildClicked(adapter: StoreMyGoodsAdapter, view: View, item: StoreGoodsDetail) {
        // Only the expand icon reacts; other child views of the item are ignored.
        when (view.id) {
            R.id.image_expand -> {
                val url = item.previewPicUrl
                val fragment = StoreThemePreviewFragment()
                val args = Bundle()
                // The preview fragment reads the picture under the "theme_url" key; a null
                // previewPicUrl is passed through as null.
                args.putString("theme_url", url)
                fragment.arguments = args
                fragment.show(activity)
            }
        }
    }

}
