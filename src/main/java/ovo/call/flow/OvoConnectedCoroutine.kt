/*
 * Runs while a call is connected. It first adds any server system tip to the chat, then resends
 * the current state's event in a loop until the scope is cancelled.
 */
package ovo.call.flow

import club.dratenia.mgvoice.core.arouter.provider.im.IMDataManager
import club.dratenia.mgvoice.core.model.ovo.OvoConnectedEvent
import club.dratenia.mgvoice.ovo.call.model.OvoChatSysMsg
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

internal suspend fun OvoSession.connectedCoroutine(
    scope: CoroutineScope,
    connectedEvent: OvoConnectedEvent
) {
    connectedEvent.sysTip?.let {
        stateHolder.add(OvoChatSysMsg(it))
    }
    // Keep-alive: resend the current event at the server-given interval (seconds)
    while (scope.isActive) {
        IMDataManager.sendOvo(state.event)
        delay(connectedEvent.keepAliveInterval * 1000L)
    }
}
