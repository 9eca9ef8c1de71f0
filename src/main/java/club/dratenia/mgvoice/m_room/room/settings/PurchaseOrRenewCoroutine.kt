/*
 * Buys or renews a mic seat for a number of months from RoomMicCountActivity. It sends
 * MikePayRequest with loading shown. On success it posts a toast, dismisses the purchase dialog
 * found by its tag, patches the matching seat in mData and reloads the room. On failure it logs
 * the error and passes a CustomHttpException to handleHttpException.
 */
package club.dratenia.mgvoice.m_room.room.settings

import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.common.net.CustomHttpException
import club.dratenia.mgvoice.m_room.model.RoomMikePayResponse
import app.util3.ResIdToastRunnable
import app.chat.view.logDebug
import app.common.withHttpResultContext
import app.room.api.MikePayRequest
import app.image.EventBus as MainThreadPoster

/**
 * 購買或者續費协程
 */
suspend fun RoomMicCountActivity.purchaseOrRenewCoroutine(micId: Int, month: Int) {
    showLoading()
    val result = withHttpResultContext(MikePayRequest(micId, month))
    dismissLoading()
    if (result.isSuccessFulAndDataNotNull) {
        // The toast is posted as a runnable through MainThreadPoster instead of being shown
        // directly here.
        MainThreadPoster.post(ResIdToastRunnable(R.string.purchase_succeeded))
        //关闭购买弹窗
        (supportFragmentManager.findFragmentByTag(
            "RoomMicPurchaseDialog"
        ) as? RoomMicPurchaseDialog)?.dismiss()
        // data is non-null on this branch because of isSuccessFulAndDataNotNull; the cast requires
        // a RoomMikePayResponse.
        val data = result.data!! as RoomMikePayResponse
        // indexOfFirst gives -1 when no seat has the returned micId; the list then stays unchanged
        // and only the room is reloaded.
        val index = mData.indexOfFirst { it.mData.micId == data.micId }
        if (index >= 0 && index < mData.size) {
            // copyWith builds new data from the returned status and descText, and only that row is
            // redrawn.
            mData[index].mData = mData[index].mData.copyWith(data.status, data.descText)
            mAdapter?.notifyItemChanged(index)
        }
        //刷新房間信息
        loadRoomData()
    } else {
        result.errMsg?.let {
            logDebug(it)
        }
        result.exception?.let { e ->
            if (e is CustomHttpException) {
                handleHttpException(e, e.code, e.message ?: "", e.payload)
            }
        }
    }
}
