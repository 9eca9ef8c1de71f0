package app.room.action

import android.view.View
import club.dratenia.mgvoice.core.arouter.provider.usercenter.User
import club.dratenia.mgvoice.core.model.RoomFreeGift

/**
 * Callbacks of the room's bottom bar. Each one does nothing unless overridden, so a listener
 * overrides only the clicks it handles (RoomEventListener, the bottom presenter's click forwarder).
 */
abstract class BaseCallback {
    open fun onEmojiClick(view: View?) {}

    open fun onInputBoxClick() {}

    open fun onGameEntryClick() {}

    open fun onMoreClick() {}

    open fun onOnlineListClick() {}

    open fun onSendText(text: String, atList: List<User>) {}

    open fun onFreeGiftSend(isFreeGift: Boolean, currentFreeGift: RoomFreeGift?) {}

    open fun onGiftClick(bOpen: Boolean, gift: RoomFreeGift?) {}

    open fun onMicSeatClick(mic: Int) {}

    open fun onMicAction(currMicAction: Int) {}

    open fun onMiniGameClick() {}

    open fun onFirstPayClick() {}

    open fun onRedPacketClick() {}
}
