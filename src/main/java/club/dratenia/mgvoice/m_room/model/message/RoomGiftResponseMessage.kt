/*
 * Holds a send-gift response: success means a non-null response with errCode 0, the bean comes
 * from its data, and it never shows on screen.
 */
package club.dratenia.mgvoice.m_room.model.message

import androidx.annotation.Keep

import club.dratenia.mgvoice.core.arouter.provider.gift.GiftMessageBean

@Keep
class RoomGiftResponseMessage(val c: SendGiftResponse? = null) : BaseRoomMessage(), IChatProcess {

    fun getGiftMessageBean(): GiftMessageBean? {
        return c?.data
    }

    fun isSuccessFul(): Boolean {
        return c != null && c!!.errCode == 0
    }

    // 本身不会展示在房间
    override fun canShowOnScreen() = false

}
