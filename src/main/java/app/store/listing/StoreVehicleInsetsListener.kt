/*
 * Pads the vehicle fragment's goodsList3 with the title_bar_size dimension on top, ignoring the
 * inset values, and copies start, end and bottom padding from the view v. It also declares
 * RoomPkMapper, an RxJava Function that hands each value to a RoomPkLongFunction.
 */
package app.store.listing

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.m_room.room.minigame.model.RoomPK
import club.dratenia.mgvoice.store.list.StoreGoodsListRoomVehicleFragment
import io.reactivex.functions.Function
import app.common.resource.ResourceHelper
import app.room.parcel.RoomPkLongFunction

class StoreVehicleInsetsListener(private val fragment: StoreGoodsListRoomVehicleFragment) :
    OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val fragment = fragment
        val topMargin = ResourceHelper.getDimensionPixelSize2(R.dimen.title_bar_size)
        // Start and end padding come from v, not from the list, so any side padding the list had
        // is replaced with v's.
        fragment.goodsList3?.setPadding(
            v.paddingStart, topMargin, v.paddingEnd, v.paddingBottom
        )
        return insets
    }
}

/**
 * Maps each value through [source].
 */
class RoomPkMapper(private val source: RoomPkLongFunction) : Function<Any?, Any?> {
    override fun apply(value: Any): Any? = source.invoke(value)
}
