/*
 * Looks up the recipient by keyword and, if found, asks for confirmation before sending the unique
 * ID. Confirming starts sendUniqueId in the dialog's lifecycle scope with the found user. A failed
 * lookup only shows the does-not-exist error under the original ID field.
 */
package superadmin.ui

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.common.resource.ResourceHelper
import app.common.withHttpResultContext
import app.net.saSearchID
import app.roomlock.BundleUtils
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.widget.ConfirmDialog
import club.dratenia.mgvoice.m_userhome.super_admin.SuperAdminSendUniqueIDDialog

internal suspend fun SuperAdminSendUniqueIDDialog.searchUser(keyword: String) {
    with(saSearchID(keyword)){
        when {
            isSuccessFulAndDataNotNull() -> {
                // Without a host activity the confirm dialog cannot be shown, so the lookup result
                // is dropped.
                if(activity==null){
                    return
                }
                val title = ResourceHelper.getString(R.string.tips)
                // The message combines the typed unique ID, its expiry, the searched keyword and
                // the found user's name.
                val message =
                    ResourceHelper.getFormattedString(R.string.confirm_sa_send_unique_id_content,binding?.etBeautifulID?.text,sendUniqueIdBean?.expired,keyword,data?.name)

                val confirmDialog = ConfirmDialog()
                val bundle = BundleUtils.createBundle(
                    "title",
                    title,
                    "message",
                    message)
                bundle.putBoolean("more_lines", true)
                confirmDialog.arguments=bundle
                confirmDialog.listener = object : ConfirmDialog.ButtonListener() {
                    override fun onConfirm(confirm: ConfirmDialog): Boolean {
                        // The user comes from the lookup result this listener captured, so the
                        // send goes to the account named in the message.
                        val user = data!!
                        // runs the send request in the dialog's lifecycle scope
                        lifecycleScope.launchWhenCreated {
                            sendUniqueId(user)
                        }
                        return false
                    }
                }
                confirmDialog.show(activity)
            }
            else -> {
                binding?.tvOriginalIDError?.visibility = View.VISIBLE
                binding?.tvOriginalIDError?.setText(ResourceHelper.getString(R.string.sa_send_to_user_is_not_exist))
            }
        }

    }
}
