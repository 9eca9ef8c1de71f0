/*
 * Returns a value chosen by the integer type. Type 0 wraps the OvoGiftPanel target in a
 * GiftCategoryObserver. Type 1 returns the GoldRechargeView's adapter. Any other type reads the
 * FullRoomBean stored under "RoomInfo" in a BecomeInviterDialog's arguments.
 */
package app.quadelio

import club.dratenia.mgvoice.core.model.FullRoomBean
import club.dratenia.mgvoice.m_room.room.dialog.BecomeInviterDialog
import club.dratenia.mgvoice.m_userhome.recharge.GoldRechargeView
import club.dratenia.mgvoice.ovo.gift.panel.OvoGiftPanel

class DialogArgSupplier<T>(private val target: T, private val type: Int) :()->Any? {
    override fun invoke(): Any? {
        return when (type) {
            0 -> GiftCategoryObserver(target as OvoGiftPanel)
            1 -> {
                (target as GoldRechargeView).let {
                    it.adapter
                }
            }
            else ->{
                with(target as BecomeInviterDialog){
                    // If the arguments or the key is absent, the cast to non-null FullRoomBean
                    // throws instead of returning null.
                    arguments?.getParcelable<FullRoomBean>("RoomInfo") as FullRoomBean
                }
            }
        }
    }
}
