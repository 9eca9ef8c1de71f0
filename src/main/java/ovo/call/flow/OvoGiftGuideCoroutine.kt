/*
 * Hands a gift guide to the session's channel, suspending while send waits.
 */
package ovo.call.flow

import club.dratenia.mgvoice.core.model.ovo.OvoGiftGuide

/**
 * 将礼物引导发送到通道
 */
internal suspend fun OvoSession.onGiftGuide(guide: OvoGiftGuide) {
    giftGuideChannel.send(guide)
}
