/*
 * Rejects or hangs up a call. The session enters a closing state, the close request runs, an
 * optional popup may open a do-not-disturb page, then the session closes and failures are shown as
 * a toast.
 */
package ovo.call.flow

import app.common.context.AppContextHolder
import app.common.withHttpResultContext
import app.toast.ToastFactory
import app.ovo.stat.OvoCallApiProvider
import club.dratenia.mgvoice.core.arouter.provider.usercenter.UserCenterManager
import club.dratenia.mgvoice.core.model.ovo.OvoCloseEvent
import club.dratenia.mgvoice.ovo.call.model.CloseParams
import club.dratenia.mgvoice.ovo.call.model.OvoState
import java.util.concurrent.CancellationException
import com.alibaba.android.arouter.launcher.ARouter
import storage.KeyValueStore

internal suspend fun OvoSession.innerRejectCoroutine(params: CloseParams) {
    setState(OvoState.OvoClosingState(state.event))
    val result = withHttpResultContext {
        OvoCallApiProvider.api.closeMatch(params)
    }
    val popup = result.data?.popup
    if (popup != null) {
        // The popup page opens only if this user's per-user flag in the store is not already set.
        if (!KeyValueStore.getInstance("_ovo_")
                .getBoolean(
                    "key_not_disturb_${UserCenterManager.getId()}",
                    false
                )
        ) {
            ARouter
                .getInstance()
                .build("/ovo/not_disturb")
                .withObject("popup", popup)
                .navigation()
        }
    }
    // Close code is 1 when this side placed the call and 2 otherwise. The session closes even when
    // the request failed.
    val event = OvoCloseEvent(closeCode = if (isCaller()) 1 else 2)
    event.copyEvent(state.event)
    closeWith(event)
    // Cancelled requests show no toast.
    if (!result.isSuccessFul() && result.exception !is CancellationException) {
        ToastFactory.makeToast(
            AppContextHolder.context,
            result.errMsg ?: "",
            1
        ).show()
    }
}
