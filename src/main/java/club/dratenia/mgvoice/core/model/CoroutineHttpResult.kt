/*
 * Holds the outcome of an HTTP call made from a coroutine: a success flag, optional data, and on
 * failure a code, message, JSON error body and exception. Its helpers report the outcome, either
 * toasting a success message or logging errMsg through Logger.error.
 */
package club.dratenia.mgvoice.core.model

import androidx.annotation.Keep
import androidx.fragment.app.FragmentActivity
import toast.ToastUtil
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.common.net.CustomHttpException
import logging.Logger
import org.json.JSONObject

@Keep
data class CoroutineHttpResult<T>(
    val successFul: Boolean,
    var data: T? = null,
    val code: Int? = 0,
    val errMsg: String? = "",
    val errData: JSONObject? = null,
    val exception: Exception? = null
) {

    fun isSuccessFul(): Boolean = successFul

    /**
     * A success can still carry null data, so callers that need the payload should check this
     * rather than successFul alone.
     */
    fun isSuccessFulAndDataNotNull(): Boolean {
        return successFul && data != null
    }

    fun simpleErrorToast() {
        if (successFul != true) {
            Logger.error(errMsg)
        }
    }

    fun simpleToast(successMsg: Int = R.string.operation_success) {
        if (successFul) {
            ToastUtil.show(successMsg)
        } else {
            Logger.error(errMsg)
        }
    }

    /**
     * A CustomHttpException logs itself with the activity and traceId; any other result falls
     * through to simpleToast.
     */
    fun handleError(helper: FragmentActivity, traceId: String? = null) {
        if (exception is CustomHttpException) {
            exception.logError(helper, traceId)
        } else {
            simpleToast()
        }
    }
}
