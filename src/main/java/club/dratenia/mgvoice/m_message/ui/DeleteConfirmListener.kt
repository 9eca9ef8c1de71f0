/*
 * When the user confirms, deletes the chosen conversation through IMDataManager and records a
 * delete statistic keyed by the contact's id.
 */
package club.dratenia.mgvoice.m_message.ui

import app.common.MapUtils
import app.im.invite.ContactChatMessage
import club.dratenia.mgvoice.core.arouter.provider.im.IMDataManager
import club.dratenia.mgvoice.core.stat.api.SalamStatManager
import club.dratenia.mgvoice.core.widget.ConfirmDialog

class DeleteConfirmListener(private val item: Any?) : ConfirmDialog.ButtonListener() {

    override fun onConfirm(confirmDialog: ConfirmDialog): Boolean {
        (item as ContactChatMessage).let {
            IMDataManager.deleteConversation(it.contact.contactId)
            val userId = it.contact.contactId
            SalamStatManager.getInstance().statEvent(
                "torririx_deleteIm",
                MapUtils.createMap("torririx_beUserId_var", userId)
            )
        }

        return false
    }
}
