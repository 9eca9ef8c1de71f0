/*
 * Confirm-button listener for a ConfirmDialog that runs the given suspend block with path on a
 * background coroutine. It shows a success toast or logs the error message, then dismisses the
 * dialog.
 */
package app.deeplink

import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.model.CoroutineHttpResult
import club.dratenia.mgvoice.core.widget.ConfirmDialog

import toast.ToastUtil

import logging.Logger

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class ConfirmRunDialogListener(
    private val block: suspend (String) -> CoroutineHttpResult<*>,
    private val path: String
) : ConfirmDialog.ButtonListener() {

    override fun onConfirm(dialog: ConfirmDialog): Boolean {
        GlobalScope.launch(Dispatchers.Default) {
            val result = block.invoke(path)
            if (result.successFul) {
                ToastUtil.show(R.string.operation_success)
            } else Logger.error(result.errMsg)

            dialog.dismissAllowingStateLoss()
        }
        // Returns true at once, before the block finishes; the dialog is dismissed later from the
        // coroutine.
        return true
    }
}
