/*
 * Wraps a no-argument action as a dialog button handler that runs the action and returns false.
 */
package app.chat.handlers2

import club.dratenia.mgvoice.core.widget.ConfirmDialog

class ConfirmDialogAction : (ConfirmDialog) -> Boolean {

    private val action: () -> Unit

    constructor(action: () -> Unit) : super() {
        this.action = action
    }

    override fun invoke(it: ConfirmDialog): Boolean {
        action()
        return false
    }
}
