/*
 * Reuses the sent-by-me good ask/send binding under a second view type, 11, with the same layout.
 */
package app.chat.item

import club.dratenia.mgvoice.R

class ChatGoodAskSendFromMeAltProvider : ChatGoodAskSendFromMeProvider() {

    override fun viewType(): Int {
        return 11
    }

    override fun layout(): Int {
        return R.layout.chat_good_ask_or_send_from_me
    }
}
