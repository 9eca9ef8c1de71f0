/*
 * Suspends while joining the container's current lucky wheel game in its room. It first reports an
 * attempt event, then calls the coin or regular join endpoint according to the game mode. On
 * success it records join statistics and posts a join event on the room behavior bus; on failure
 * it logs or toasts the error.
 */
package app.room.wheel

import eventbus.EventBus
import app.common.context.AppContextHolder
import app.common.withHttpResultContext
import app.room.api.JoinCoinWheel
import app.room.api.joinLuckyWheelCoroutine
import app.toast.ToastFactory
import app.util.ItemViewUtils
import club.dratenia.mgvoice.common.net.CustomHttpException
import club.dratenia.mgvoice.core.stat.api.SalamStatManager
import club.dratenia.mgvoice.core.stat.torririx.TorririxStatReporter
import club.dratenia.mgvoice.m_room.room.minigame.widget.LuckyWheelContainer

suspend fun requestJoinGame(container: LuckyWheelContainer) {
    val id = container.currentGameModel?.id
    // When the container has no room id, nothing happens, not even the report.
    container.roomId?.let {
        // The event is sent before the request, so it counts attempts whatever their outcome; coin
        // mode gives the label requestJoinGame_isCoinGame:true.
        TorririxStatReporter.reportEvent(
            AppContextHolder.appContext,
            "room_wheel_show_event_id",
            "requestJoinGame_isCoinGame:${(container.curGameMode == "coin")}",
            "1",
            null,
            null
        )
        val result = if ((container.curGameMode == "coin")) {
            withHttpResultContext { JoinCoinWheel(it, id.toString()) }
        } else {
            withHttpResultContext { joinLuckyWheelCoroutine(it, id.toString()) }
        }
        if (!result.isSuccessFulAndDataNotNull()) {
            result.exception.let { exception ->
                if (exception is CustomHttpException) {
                    exception.logError(ItemViewUtils.findActivity(container), "spinGuide")
                } else {
                    ToastFactory.makeToast(AppContextHolder.appContext, result.errMsg, 1).show()
                }
            }
        } else {
            container.currentGameModel?.getJoinStatMap((container.curGameMode == "coin"))?.let { statData ->
                SalamStatManager.getInstance().statEvent("torririx_joinSpin", statData)
            }
            EventBus.post("room_behavior", "join_luckywheel_success")
        }
    }
}
