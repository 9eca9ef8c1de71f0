/*
 * Lists owned room vehicles in a two-column grid. A tap on an expand icon opens a vehicle preview
 * that receives the whole goods item. Plain item taps are given an empty handler on this tab.
 */
package club.dratenia.mgvoice.store.my

import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.model.StoreGoodsDetail
import club.dratenia.mgvoice.store.list.StoreRoomVehiclePreviewFragment
import org.parceler.Parcels
import app.common.resource.ResourceHelper
import decoration.GridSpacingItemDecoration

class StoreMyGoodsRoomVehicleFragment : StoreBaseMyGoodsFragment() {

    var dressUpButton: Button? = null

    override fun getLayoutId(): Int =
        R.layout.store_fragment_my_goods_room_vehicle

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
        when (view.id) {
            R.id.image_expand -> {
                val fragment = StoreRoomVehiclePreviewFragment()
                val args = Bundle()
                // The item is wrapped with Parceler under "data", so the preview must unwrap it
                // with Parcels.unwrap.
                args.putParcelable("data", Parcels.wrap(item))
                fragment.arguments = args
                fragment.show(activity)
            }
        }
    }

    /**
     * Empty and without a super call, so item taps run no handling on this tab, the base class's
     * included.
     */
    override fun onGoodsItemClicked(
        adapter: StoreMyGoodsAdapter,
        view: View,
        item: StoreGoodsDetail,
        position: Int
    ) {
    }
}
