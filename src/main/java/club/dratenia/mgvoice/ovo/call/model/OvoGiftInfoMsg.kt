/*
 * Wraps an IMChatGift so that it can be handled as an AutoIdEntity.
 */
package club.dratenia.mgvoice.ovo.call.model

import app.data.AutoIdEntity
import club.dratenia.mgvoice.m_message.message.IMChatGift

class OvoGiftInfoMsg(
    val giftInfo: IMChatGift
) : AutoIdEntity()
