/*
 * When a gift message comes back, shows the gift captured at construction on the presenter's view,
 * if one is returned; the message is unused.
 */
package app.ovo.call

import club.dratenia.mgvoice.core.arouter.provider.gift.GiftMessageBean
import club.dratenia.mgvoice.core.arouter.provider.gift.GiftResBean

class GiftSendCallback(
    val owner: GiftPresenter,
    val gift: GiftResBean
) : Function1<GiftMessageBean, Unit> {
    override fun invoke(t: GiftMessageBean) {
        val view: GiftView? = owner.getValueRef();
        view?.showGiftResult(gift)
    }
}
