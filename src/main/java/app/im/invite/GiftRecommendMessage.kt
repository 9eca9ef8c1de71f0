package app.im.invite

import club.dratenia.mgvoice.core.arouter.provider.gift.GiftResBean
import club.dratenia.mgvoice.m_message.message.IMChatMessage

/**
 * The local guide-gift row of a chat (type -10086, never sent): the gifts GiftRecommendItem shows.
 */
class GiftRecommendMessage : IMChatMessage() {
    @JvmField
    var gifts: List<GiftResBean> = ArrayList()
}
