/*
 * Lists owned profile-card backgrounds in a two-column grid. A tap on an expand icon opens a
 * background preview that receives the goods item.
 */
package club.dratenia.mgvoice.store.my

import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.model.StoreGoodsDetail
import club.dratenia.mgvoice.store.list.StoreDataBGPreviewFragment
import app.common.resource.ResourceHelper
import decoration.GridSpacingItemDecoration

class StoreMyGoodsUserCardBackgroundFragment : StoreBaseMyGoodsFragment() {

    var dressUpButton: Button? = null


    override fun getLayoutId(): Int =
        R.layout.store_fragment_my_goods_user_card_background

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
            // Two columns with equal spacing; the last flag is false.
            rv.addItemDecoration(GridSpacingItemDecoration(2, sideDp, sideDp, true, false))
        }
        return recyclerView
    }

    override fun onGoodsChildClicked(adapter: StoreMyGoodsAdapter, view: View, item: StoreGoodsDetail) {
        // Only the expand icon opens a preview; other child clicks are ignored.
        when (view.id) {
            R.id.image_expand -> {
                val fragment = StoreDataBGPreviewFragment()
                val args = Bundle()
                // The item goes in directly as a Parcelable under "data_bg", unlike the vehicle
                // tab, which wraps it with Parcels.
                args.putParcelable("data_bg", item)
                fragment.arguments = args
                fragment.show(activity)
            }
        }
    }

}
