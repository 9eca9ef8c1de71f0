/*
 * Produces one value from a host screen, chosen by flags. A flags value of 0 reads a Parcelable
 * list from a RoomVehicleFragment's arguments, 1 reads the userId string of a
 * SuperSupportersFragment, and any other value builds an EmptyView for a RoshamboHistoryActivity.
 * A target of another type throws ClassCastException.
 */
package app.argument

import android.os.Build
import android.os.Parcelable

import club.dratenia.mgvoice.core.widget.EmptyView
import club.dratenia.mgvoice.m_room.room.minigame.roshambo.RoshamboHistoryActivity
import club.dratenia.mgvoice.m_room.room.supporters.SuperSupportersFragment
import club.dratenia.mgvoice.m_userhome.user.vehicle.RoomVehicleFragment

class ArgumentSupplier(val target: Any?, val flags: Int) : () -> Any? {

    override fun invoke(): Any? {
        return when (flags) {
            0 -> {
                val target = target as RoomVehicleFragment
                // API 33 added the class-checked overload; older releases use the untyped one. A
                // missing bundle or key yields a new empty list, not null.
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){
                    target.arguments?.getParcelableArrayList("key_data", Parcelable::class.java) ?: ArrayList<Parcelable>()
                }else{
                    target.arguments?.getParcelableArrayList<Parcelable>("key_data") ?: ArrayList<Parcelable>()
                }
            }

            1->{
                val target = target as SuperSupportersFragment
               target.arguments?.getString("userId") as String
            }

            else->{
                val target = target as RoshamboHistoryActivity
                EmptyView(target)
            }
        }
    }
}
