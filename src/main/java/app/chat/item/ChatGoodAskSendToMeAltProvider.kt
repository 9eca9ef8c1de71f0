/*
 * Reuses the received good ask/send binding under a second view type, 10, with the same layout.
 */
package app.chat.item

import club.dratenia.mgvoice.R

class ChatGoodAskSendToMeAltProvider : ChatGoodAskSendToMeProvider() {

    override fun viewType(): Int {
        return 10
    }

    override fun layout(): Int {
        return R.layout.chat_good_ask_or_send_to_me
    }
}
