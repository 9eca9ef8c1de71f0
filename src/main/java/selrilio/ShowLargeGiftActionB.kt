/*
 * A function object that, when invoked, ignores its argument and routes the message captured at
 * construction to the full-screen gift view.
 */
package selrilio

import club.dratenia.mgvoice.core.arouter.provider.gift.GiftMessage
import club.dratenia.mgvoice.gift.widget.large.LargeGiftFullScreenAnimView

class ShowLargeGiftActionB(
    private val view: LargeGiftFullScreenAnimView,
    private val message: GiftMessage
) : (GiftMessage) -> Unit {
    override fun invoke(it: GiftMessage) {
        view.routeGiftMessage(message)
    }
}
