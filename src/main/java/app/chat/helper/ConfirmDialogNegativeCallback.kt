/*
 * Fits any (ConfirmDialog) -> Boolean parameter and never reads or changes the dialog it receives.
 */
package app.chat.helper

import club.dratenia.mgvoice.core.widget.ConfirmDialog

/**
 * 确认对话框回调
 *
 * 对任意[ConfirmDialog]始终返回false
 */
class ConfirmDialogNegativeCallback : (ConfirmDialog) -> Boolean {
    override fun invoke(dialog: ConfirmDialog): Boolean {
        return false
    }
}
