package app.argument

import club.dratenia.mgvoice.m_userhome.user.vehicle.RoomVehicleFragment

/** Whether the vehicle list can be pulled to refresh ("key_can_refresh"; yes when not given). */
class RefreshingSupplier(private val fragment: RoomVehicleFragment) : () -> Boolean {
    override fun invoke(): Boolean = fragment.arguments?.getBoolean("key_can_refresh", true) ?: true
}
