/*
 * On confirm, reads the searched user's id and launches sendPropToUser in the dialog's lifecycle
 * scope.
 */
package app.store.dialogs

import androidx.lifecycle.lifecycleScope
import club.dratenia.mgvoice.core.widget.ConfirmDialog
import club.dratenia.mgvoice.store.my.DialogGiftsVip

class SendPropConfirmListener(val dialog: DialogGiftsVip) : ConfirmDialog.ButtonListener() {
    override fun onConfirm(confirmDialog: ConfirmDialog): Boolean {
        // The !! throws if no user has been searched.
        val toUserId = dialog.searchedUser!!.id
        dialog.lifecycleScope.launchWhenCreated {
            dialog.sendPropToUser(toUserId)
        }
        return false
    }
}
