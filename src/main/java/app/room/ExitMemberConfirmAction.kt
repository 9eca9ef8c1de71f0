package app.room

import club.dratenia.mgvoice.core.widget.ConfirmDialog
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class ExitMemberConfirmAction(val roomId: String) : ConfirmDialog.ButtonListener() {
    override fun onOk(dialog: ConfirmDialog): Boolean {
        // GlobalScope means the request is not cancelled when the dialog or screen goes away.
        GlobalScope.launch {
            exitMemberCoroutine(roomId)
        }
        return false
    }
}
