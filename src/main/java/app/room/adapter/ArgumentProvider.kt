/*
 * Lazily supplies one fragment argument, chosen by id: 0 reads the "RoomInfo" parcelable from an
 * UnderMicDialog, and any other id reads the "from" string from a GoldRechargeFragment.
 */
package app.room.adapter

import androidx.fragment.app.Fragment
import club.dratenia.mgvoice.core.model.FullRoomBean
import club.dratenia.mgvoice.m_room.room.user_info_dialog.UnderMicDialog
import club.dratenia.mgvoice.m_userhome.recharge.GoldRechargeFragment

class ArgumentProvider(private val _fragment: Fragment, private val _id: Int) : Function0<Any?> {
    override fun invoke(): Any? = when (_id) {
        0 -> {
            val fragment = _fragment as UnderMicDialog
            // The non-null cast throws if the arguments or the entry are missing, while the else
            // branch can return null.
            fragment.getArguments()?.getParcelable<FullRoomBean>("RoomInfo") as FullRoomBean
        }
        else -> {
            _fragment as GoldRechargeFragment
            _fragment.arguments?.getString("from")
        }
    }
}
