/*
 * Handles a failed lucky draw load. It hides the loading bar and only logs the error message.
 */
package app.room.award

import app.chat.view.logDebug
import app.chat.view.setGone
import club.dratenia.mgvoice.core.model.CoroutineHttpResult
import club.dratenia.mgvoice.m_room.room.minigame.luckydraw.LuckyDrawDialogFragment

fun interface ShowLoadErrorCallback :
    (CoroutineHttpResult<*>) -> Unit {

    companion object {
        operator fun invoke(fragment: LuckyDrawDialogFragment): ShowLoadErrorCallback {
            // The content group stays hidden and no message is shown to the user here.
            return ShowLoadErrorCallback {
                val errMsg = it.errMsg
                fragment.binding?.pbLuckyDrawLoading?.setGone()
                logDebug(errMsg)
            }
        }
    }
}
