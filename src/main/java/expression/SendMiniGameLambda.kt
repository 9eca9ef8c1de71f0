/*
 * Sends the model's gameType for the fragment's roomId inside withHttpResultContext. On success,
 * the sheet is dismissed even if its state is already saved. Otherwise, the error message is
 * posted through RouteHelper.
 */
package expression

import app.room.api.sendMiniGameCoroutine
import club.dratenia.mgvoice.core.model.game.MiniGameModel
import club.dratenia.mgvoice.m_room.room.expression.panel.ExpressionStickerBottomSheetDialogFragment
import app.common.withHttpResultContext
import app.about.handlers.RouteHelper

suspend fun sendMiniGameLambda(fragment: ExpressionStickerBottomSheetDialogFragment, model: MiniGameModel) {
    val res = withHttpResultContext {
        sendMiniGameCoroutine(fragment.roomId, model.gameType)
    }
    if (res.successFul) {
        fragment.dismissAllowingStateLoss()
    } else {
        RouteHelper.postEvent(res.errMsg)
    }
}
