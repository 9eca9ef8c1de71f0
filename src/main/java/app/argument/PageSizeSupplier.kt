package app.argument

import club.dratenia.mgvoice.m_userhome.user.vehicle.RoomVehicleFragment

/** How many vehicles the fragment shows at most ("key_max_size"; no limit when not given). */
class PageSizeSupplier(private val fragment: RoomVehicleFragment) : () -> Int {
    override fun invoke(): Int = fragment.arguments?.getInt("key_max_size", Int.MAX_VALUE) ?: Int.MAX_VALUE
}
