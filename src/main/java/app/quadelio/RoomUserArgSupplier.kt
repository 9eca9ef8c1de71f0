/*
 * Returns a value chosen by the integer type. Type 0 hides the discount activity view on an
 * OvoGiftPanel target and returns Unit. Any other type reads the UserInRoomInfo stored under
 * "UserInRoomInfo" in a BecomeInviterDialog target's arguments.
 */
package app.quadelio

import app.chat.view.setGone
import club.dratenia.mgvoice.m_room.model.UserInRoomInfo
import club.dratenia.mgvoice.m_room.room.dialog.BecomeInviterDialog
import club.dratenia.mgvoice.ovo.gift.panel.OvoGiftPanel

class RoomUserArgSupplier<T>(private val target: T, private val type: Int) :()->Any? {
    override fun invoke(): Any? {
        return when (type) {
            0 -> {
                (target as OvoGiftPanel).binding?.giftPanel?.discountActivityView?.setGone()
                Unit
            }
            else ->{
                with(target as BecomeInviterDialog){
                    arguments?.getParcelable<UserInRoomInfo>("UserInRoomInfo") as UserInRoomInfo
                }
            }
        }

    }
}
