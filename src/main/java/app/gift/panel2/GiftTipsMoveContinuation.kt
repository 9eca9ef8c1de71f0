/*
 * Waits five seconds, then makes the tips view invisible; cancellation skips hiding.
 */
package app.gift.panel2

import app.chat.view.setInvisible
import club.dratenia.mgvoice.gift.panel.GiftTipsView
import kotlinx.coroutines.delay

suspend fun moveGiftTipsAfterDelay(tipsView: GiftTipsView) {
    delay(5000L)
    tipsView.setInvisible()
}
