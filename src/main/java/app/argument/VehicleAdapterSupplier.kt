package app.argument

import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.m_userhome.user.vehicle.RoomVehicleFragment

/** A new, empty vehicle list adapter with the vehicle row layout. */
class VehicleAdapterSupplier(private val mode: Int) : () -> RoomVehicleFragment.RoomVehicleDetailAdapter {
    override fun invoke() =
        RoomVehicleFragment.RoomVehicleDetailAdapter(R.layout.item_room_user_home_vehicle, ArrayList())
}
