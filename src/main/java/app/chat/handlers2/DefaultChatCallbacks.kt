/*
 * Base callbacks that do nothing: text and gift events are ignored, every message state is
 * accepted, and the predicate tests values for non-null.
 */
package app.chat.handlers2

import club.dratenia.mgvoice.core.arouter.provider.gift.GiftResBean
import io.reactivex.functions.Predicate

open class DefaultChatCallbacks : ChatMessageCallbacks, Predicate<Any?> {
    override fun onTextChanged(userId: String) {

    }

    override fun onGiftSelected(giftBean: GiftResBean?) {

    }

    override fun canHandle(messageState: Int): Boolean {
        return true
    }

    override fun test(t: Any): Boolean {
        return t!=null
    }
}
