package app.chat.handlers2

import androidx.lifecycle.lifecycleScope
import app.net.unBlackUser
import club.dratenia.mgvoice.core.widget.ConfirmDialog
import club.dratenia.mgvoice.m_message.ui.message.ChatToPersonFragment
import logging.Logger
import app.common.withHttpResultContext
import app.chat.view.runAfterLayout

/**
 * 解除拉黑对话框的确认回调
 */
class UnblackConfirmListener(
    private val fragment: ChatToPersonFragment,
    private val userId: String
) : ConfirmDialog.ButtonListener() {
    /**
     * The dialog is dismissed inside the coroutine after the request ends, on both success and
     * failure.
     */
    override fun onOk(dialog: ConfirmDialog): Boolean {
        // The request runs in the fragment's lifecycle scope and is cancelled when the fragment is
        // destroyed.
        fragment.lifecycleScope.launchWhenCreated {
            val result = withHttpResultContext { unBlackUser(userId) }
            if (result.successFul) {
                // The contact reload waits for the list's next layout. With no recycler view,
                // nothing reloads.
                fragment.recyclerView?.runAfterLayout(
                    ContactLoadRunnable(fragment, userId)
                )
            } else {
                // A failure is logged only when it carries an error message.
                result.errMsg?.let { Logger.log(it) }
            }
            dialog.dismiss()
        }
        return true
    }
}
