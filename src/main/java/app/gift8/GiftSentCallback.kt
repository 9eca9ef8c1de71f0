package app.gift8

import club.dratenia.mgvoice.core.arouter.provider.gift.GiftMessageBean
import club.dratenia.mgvoice.m_room.gift.widget.panel.GiftPanel

/**
 * 礼物发送回调
 */
class GiftSentCallback(private val panel: GiftPanel) : Function1<Any?, Unit> {

    /**
     * Throws if the item is null or is not a GiftMessageBean.
     */
    override fun invoke(item: Any?) {
        val giftMessageBean = item as GiftMessageBean
        // The amount selector is reset before the room is told of the sent gift: the send still
        // pending under the gift's client id is dropped and its result shown (as the error path does).
        panel.sendAmountSelectView?.hideLoadingState()

        panel.roomCallback?.let { holder ->
            val activity = holder.getRoomActivity()
            val presenter = activity.roomState.getRoomConfig()
            if (presenter != null) {
                val extra = giftMessageBean.extra
                presenter.removePendingGift(extra?.clientId ?: "")?.let { activity.showGiftResult(it, giftMessageBean, false) }
            }
        }
    }
}
