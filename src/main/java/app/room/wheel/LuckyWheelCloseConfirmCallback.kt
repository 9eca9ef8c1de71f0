/*
 * On confirmation, asks the server to close the current lucky wheel game, using the coin or
 * regular close call according to the game mode. The request runs in the container's scope. On
 * success it clears the game and dismisses its dialog; on failure it shows the error message as a
 * toast.
 */
package app.room.wheel

import app.common.context.AppContextHolder
import app.common.withHttpResultContext
import app.room.api.CloseLuckyWheel
import app.room.api.closeCoinWheel
import app.toast.ToastFactory
import club.dratenia.mgvoice.core.widget.ConfirmDialog
import club.dratenia.mgvoice.m_room.room.minigame.widget.LuckyWheelContainer
import kotlinx.coroutines.launch

/**
 * 确认关闭后请求关闭当前转盘游戏
 */
class LuckyWheelCloseConfirmCallback(private val container: LuckyWheelContainer) : ConfirmDialog.ButtonListener() {
    override fun onConfirm(dialog: ConfirmDialog): Boolean {
        container.scope?.launch {
            val id = container.currentGameModel?.id
            // Without a room id, no request is sent.
            container.roomId?.let {
                val result = if ((container.curGameMode == "coin")) {
                    withHttpResultContext { closeCoinWheel(it, id.toString()) }
                } else {
                    withHttpResultContext { CloseLuckyWheel(it, id.toString()) }
                }
                if (result.successFul) {
                    container.currentGameModel = null
                    container.dismissGameDialog()
                } else result.errMsg?.let { errMsg ->
                    ToastFactory.makeToast(AppContextHolder.appContext, errMsg, 1).show()
                }
            }
        }
        // Returns at once; the outcome is handled later in the coroutine.
        return false
    }
}
