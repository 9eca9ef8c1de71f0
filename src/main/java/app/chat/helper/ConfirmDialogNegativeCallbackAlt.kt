/*
 * Module-internal twin of ConfirmDialogNegativeCallback: it ignores the dialog and returns false.
 */
package app.chat.helper

import club.dratenia.mgvoice.core.widget.ConfirmDialog

internal class ConfirmDialogNegativeCallbackAlt : (ConfirmDialog) -> Boolean {
    override fun invoke(dialog: ConfirmDialog): Boolean {
        return false
    }
}
