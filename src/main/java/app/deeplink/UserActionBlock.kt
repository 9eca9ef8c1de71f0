package app.deeplink

import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.model.CoroutineHttpResult
import kotlinx.coroutines.CoroutineScope
import logging.Logger
import toast.ToastUtil

/**
 * A scheme's user action (follow, block, unblock the user id) run without a confirm dialog; the
 * outcome is shown as ConfirmRunDialogListener shows it.
 */
class UserActionBlock(
    private val block: suspend (String) -> CoroutineHttpResult<*>,
    private val path: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val result = block.invoke(path)
        if (result.successFul) {
            ToastUtil.show(R.string.operation_success)
        } else Logger.error(result.errMsg)
    }
}
