package app.gift8

import club.dratenia.mgvoice.core.arouter.provider.gift.GiftMessageBean
import club.dratenia.mgvoice.m_room.gift.widget.panel.QuadeLio

/**
 * 礼物发送回调
 */
class GiftSentCallback(private val panel: QuadeLio) : Function1<Any?, Unit> {

    /**
     * Throws if the item is null or is not a GiftMessageBean.
     */
    override fun invoke(item: Any?) {
        val giftMessageBean = item as GiftMessageBean
        val giftFrom = QuadeLio.DEFAULT_FLAG
        // The amount selector is reset before the room's gift presenter, if any, is told of the
        // sent gift.
        panel.sendAmountSelectView?.hideLoadingState()

        panel.roomCallback?.let { holder ->
            val activity = holder.getRoomActivity()
            val presenter = activity.roomComponent.findGiftPresenter()
            if (presenter != null) {
                val extra = giftMessageBean.extra
                presenter.onGiftSent(extra?.clientId, giftMessageBean)
            }
        }
    }
}
