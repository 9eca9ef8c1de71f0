/*
 * Fetches the current user's account detail and passes its bean balance to onCountdownTick. It
 * does so only when the call succeeds with data; any other result leaves the view unchanged.
 */
package app.room.roshambo

import app.common.withHttpResultContext
import app.net.getMyAccountDetail
import club.dratenia.mgvoice.core.model.CoroutineHttpResult
import club.dratenia.mgvoice.core.model.MyAccountDetailBean
import club.dratenia.mgvoice.m_room.room.minigame.roshambo.AbsRoshamboView

suspend fun AbsRoshamboView.requestAccount() {
    val httpResult =
        getMyAccountDetail() as CoroutineHttpResult<*>
    if (httpResult.isSuccessFulAndDataNotNull()) {
        val result = httpResult.data!! as MyAccountDetailBean
        onCountdownTick(result.beans)
    }
}
