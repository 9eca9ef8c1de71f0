package app.argument

import club.dratenia.mgvoice.m_userhome.user.vehicle.RoomVehicleFragment

/** The id of the user whose vehicles the fragment lists ("key_uid"; empty when not given). */
class UserIdSupplier(private val fragment: RoomVehicleFragment) : () -> String {
    override fun invoke(): String = fragment.arguments?.getString("key_uid") ?: ""
}
