package ovo.call.flow

import club.dratenia.mgvoice.core.model.ovo.OvoZenleVex

/**
 * 将礼物引导发送到通道
 */
internal suspend fun OvoSession.onZenleVex(guide: OvoZenleVex) {
    // The guide is passed on through timer rather than handled here. The send may suspend, so this
    // must run in a coroutine.
    zenleVexChannel.send(guide)
}
