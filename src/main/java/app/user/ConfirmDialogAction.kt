/*
 * Adapts a plain action into a dialog click handler that runs it, then returns false.
 */
package app.user

import club.dratenia.mgvoice.core.widget.ConfirmDialog

class ConfirmDialogAction(val action: () -> Unit) : ((ConfirmDialog)->Boolean){
    override fun invoke(p1: ConfirmDialog): Boolean {
        action.invoke()
        return false
    }
}
