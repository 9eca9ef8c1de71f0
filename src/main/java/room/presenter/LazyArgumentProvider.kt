/*
 * Builds a value on demand from a stored source picked by kind. Kind 0 wraps a presenter in a
 * TopicPanel. Kind 1 reads the "RoomInfo" FullRoomBean from a ManageMicDialog's arguments. Any
 * other kind unwraps the Parceler-wrapped "data" StoreGoodsDetail from a preview fragment's
 * arguments.
 */
package room.presenter

import android.os.Parcelable
import club.dratenia.mgvoice.core.model.FullRoomBean
import club.dratenia.mgvoice.core.model.StoreGoodsDetail
import club.dratenia.mgvoice.m_room.room.mic.ManageMicDialog
import club.dratenia.mgvoice.store.list.StoreRoomVehiclePreviewFragment
import app.room.topic.TopicPanel
import org.parceler.Parcels

internal class LazyArgumentProvider(
    private val source: Any,
    private val kind: Int
) : () -> Any? {

    override fun invoke(): Any? =
        when (kind) {
            0 -> TopicPanel(source as RoomAggregationPresenter)
            // The cast is to a non-null type, so a missing arguments bundle or entry makes this
            // call throw.
            1 -> (source as ManageMicDialog).arguments?.getParcelable("RoomInfo") as FullRoomBean
            else -> Parcels.unwrap(
                (source as StoreRoomVehiclePreviewFragment).arguments?.getParcelable<Parcelable>(
                    "data"
                )
            ) as StoreGoodsDetail?
        }
}
