/*
 * Shows room vehicles in a two-column grid laid out by GridLayoutManagerWrapper. A tap on a whole
 * item and a tap on its expand icon both open StoreRoomVehiclePreviewFragment. In both cases the
 * item is wrapped by Parceler under the "data" key. The list is also kept in the public goodsList3
 * field. onViewCreated installs a StoreVehicleInsetsListener built from this fragment on the root
 * view and requests insets at once.
 */
package club.dratenia.mgvoice.store.list

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.common.resource.ResourceHelper
import org.parceler.Parcels
import decoration.GridSpacingItemDecoration
import app.store.listing.StoreVehicleInsetsListener
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.model.StoreGoodsDetail
import qsbk.app.chat.common.support.recyclerview.GridLayoutManagerWrapper
import androidx.core.view.ViewCompat

class StoreGoodsListRoomVehicleFragment : StoreBaseGoodsListFragment() {

    var goodsList3: RecyclerView? = null

    override fun getLayoutId(): Int {
        return R.layout.store_fragment_goods_list_room_vehicle
    }

    override fun getRecyclerView(): RecyclerView? {
        val recyclerView =
            view?.findViewById<RecyclerView>(R.id.rv_goods_list)
        // Stored before the layout manager and decoration are set, so the field and the returned
        // value are the same view.
        goodsList3 = recyclerView
        recyclerView?.layoutManager =
            GridLayoutManagerWrapper(context, 2)
        // The final false flag matches the theme grid, while the enter-effect and room-lock lists
        // pass true there.
        recyclerView?.addItemDecoration(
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
        return goodsList3
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ViewCompat.setOnApplyWindowInsetsListener(
            view,
            StoreVehicleInsetsListener(this)
        )
        ViewCompat.requestApplyInsets(view)
    }

    override fun onChildClickHook(
        adapter: StoreGoodsListAdapter,
        view: View,
        item: StoreGoodsDetail,
        position: Int
    ) {
        // The when has no else, so only the expand icon opens the preview and other children do
        // nothing.
        when (view.id) {
            R.id.image_expand -> {
                val fragment = StoreRoomVehiclePreviewFragment()
                val args = Bundle()
                // Parcels.wrap makes the model Parcelable so it can sit in the arguments bundle,
                // which the fragment keeps across recreation.
                args.putParcelable("data", Parcels.wrap(item))
                fragment.arguments = args
                fragment.show(activity)
            }
        }
    }

    override fun onItemClickHook(
        adapter: StoreGoodsListAdapter,
        view: View,
        item: StoreGoodsDetail,
        position: Int
    ) {
        // Builds the same preview as the expand icon, so an item tap and an icon tap lead to the
        // same screen with the same data.
        val fragment = StoreRoomVehiclePreviewFragment()
        val args = Bundle()
        args.putParcelable("data", Parcels.wrap(item))
        fragment.arguments = args
        fragment.show(activity)
    }
}
