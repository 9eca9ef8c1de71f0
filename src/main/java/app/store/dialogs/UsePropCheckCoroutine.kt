/*
 * Checks with the server whether propId can be used with the number typed into uniqueIdInput. On
 * success it shows a ConfirmDialog with the returned tips, handled by UniqueIdConfirmListener, and
 * dismisses this dialog. On failure the error goes to errorView.
 */
package app.store.dialogs

import app.common.resource.ResourceHelper
import app.common.withHttpResultContext
import app.roomlock.BundleUtils
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.widget.ConfirmDialog
import club.dratenia.mgvoice.store.model.UsePropCheck
import club.dratenia.mgvoice.store.my.DialogUseUniqueID
import store.net.suspend.UsePropCheckContinuation

suspend fun DialogUseUniqueID.usePropCheck() {

    // Text that is not a valid integer is sent as null.
    val result = withHttpResultContext<UsePropCheck>(UsePropCheckContinuation(propId, uniqueIdInput?.text?.toString()?.toIntOrNull()))
    if (result.isSuccessFulAndDataNotNull()) {
        (result.data as? UsePropCheck)?.run {
            // Missing tips give an empty message.
            val message = tips ?: ""

            // Without an activity no confirm dialog is shown, but this dialog is still dismissed.
            activity?.run {
                val title = ResourceHelper.getStr(R.string.tips)
                ConfirmDialog().apply {
                    arguments = BundleUtils.createBundle("title", title, "message", message).apply {
                        putBoolean("more_lines", true)
                    }
                    listener = UniqueIdConfirmListener(this@usePropCheck)
                }.show(this)
            }
            this@usePropCheck.dismiss()
        }
    } else {
        errorView?.setText(result.errMsg)
    }
}
