/*
 * Dialog button listener whose confirm and cancel callbacks both do nothing and return false.
 */
package evveria

import club.dratenia.mgvoice.core.widget.ConfirmDialog
import club.dratenia.mgvoice.core.widget.ConfirmDialog.ButtonListener

/**
 * 两个按钮回调都不做处理，均返回 false
 */
class NoOpConfirmListener : ButtonListener() {
    override fun onConfirm(dialog: ConfirmDialog) = false

    override fun onCancel(dialog: ConfirmDialog): Boolean = false
}
