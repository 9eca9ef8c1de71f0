/*
 * Starts a roshambo round from the initiator view by posting the chosen gesture and stake to the
 * server, and blocks the start button while the request runs. On success it passes the returned
 * bean balance to onCountdownTick, hides the view, reports success and posts a room event. On
 * failure it may offer a beans dialog and then reports failure.
 */
package app.room.roshambo

import android.os.Bundle
import app.chat.view.disableView
import app.chat.view.enableView
import app.chat.view.logDebug
import app.chat.view.setGone
import app.chat.view.showView
import app.common.fragment.asFragmentManager
import app.common.withHttpResultContext
import eventbus.EventBus
import app.room.api.startGameRoshamboPlay
import club.dratenia.mgvoice.core.billing.BeansConfirmDialog
import club.dratenia.mgvoice.core.model.CoroutineHttpResult
import club.dratenia.mgvoice.m_room.room.minigame.model.RoshamboPostResModel
import club.dratenia.mgvoice.m_room.room.minigame.roshambo.RoshamboInitiatorView

/**
 * 开始猜拳游戏
 */
internal suspend fun RoshamboInitiatorView.startRoshamboCoroutine(gestureId: Int, bottAmount: Double) {
    startButton.disableView()
    loadingBar.showView()
    val httpResult = withHttpResultContext<RoshamboPostResModel> {
        startGameRoshamboPlay(roomId, gestureId, bottAmount)
    }
    // These are restored before the result is checked, so both outcomes leave the button usable
    // and the loading bar gone.
    startButton.enableView()
    loadingBar.setGone()
    if (httpResult.isSuccessFulAndDataNotNull()) {
        selectedGestureItem
        onCountdownTick(httpResult.data!!.balance_bean)
        hide()
        RoshamboInitiatorView.reportSponsorStat(this, bottAmount, true)
        EventBus.instance.post("room_behavior", "start_roshambo_success")
    } else {
        when(httpResult.code) {
            -18 -> {
                BeansConfirmDialog().apply {
                    val b = Bundle()
                    b.putString("from", "morraGuide")
                    arguments = b
                }.show(asFragmentManager())
            }
            else -> logDebug(httpResult.errMsg)
        }
        RoshamboInitiatorView.reportSponsorStat(this, bottAmount, false)
    }
}
