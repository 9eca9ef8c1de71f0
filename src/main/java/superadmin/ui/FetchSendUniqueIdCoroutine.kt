/*
 * Fetches the unique-ID issuance info for the dialog, keeps it in sendUniqueIdBean, and fills in
 * the rules, remaining-count and label views. On failure nothing changes.
 */
package superadmin.ui

import app.common.resource.ResourceHelper
import app.common.withHttpResultContext
import app.net.saSendUniqueIdInfoCoroutine
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.m_userhome.super_admin.SuperAdminSendUniqueIDDialog

internal suspend fun SuperAdminSendUniqueIDDialog.fetchSendUniqueId() {
    with(withHttpResultContext { saSendUniqueIdInfoCoroutine() }){
        when {
            isSuccessFulAndDataNotNull() -> {
                sendUniqueIdBean= data
                binding?.tvRules?.text = data?.description
                // Remaining is total minus used, with each null read as 0. For example, total 5
                // and used 2 give 3, which is shown in the remaining tip.
                selectedType=(sendUniqueIdBean?.total?:0)-(sendUniqueIdBean?.used?:0)
                binding?.tvRemainingTip?.text = ResourceHelper.getFormattedString(R.string.remaining_number_of_issuance,selectedType)
                binding?.tvBeautifulIDLabel?.text = ResourceHelper.getFormattedString(R.string.sa_send_id_unique_id_label,sendUniqueIdBean?.expired)
            }
        }

    }
}
