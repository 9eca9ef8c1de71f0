/*
 * Turns a click into one of two dialog actions, chosen by the type code given at construction.
 * Type 0 treats the fragment as the gift-pack dialog and starts submitClaim with the trimmed
 * invite code. Every other value treats it as the privacy dialog and passes its status on to the
 * listener's activity. Each branch casts the fragment without checking, so a fragment that does
 * not match its type throws ClassCastException.
 */
package app.room.dialog

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.nordanix.listeners.RefreshOrDismissAction
import club.dratenia.lib_ui.widget.dialog.BaseDialogFragment
import club.dratenia.mgvoice.m_room.new_person.NewPersonGiftPackDialog
import club.dratenia.mgvoice.m_userhome.setting.SetPrivacyStatusDialog

class DialogClickListener(
    val fragment: BaseDialogFragment,
    val type: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (type) {
            0 -> {
                val dialog = fragment as NewPersonGiftPackDialog
                // A missing binding or missing text gives an empty code, which is still submitted.
                val code =
                    dialog.binding?.etInviteCode?.text?.toString()?.trim() ?: ""

                // claim runs in the scope of the dialog's view lifecycle
                dialog.viewLifecycleOwner.lifecycleScope.launchWhenCreated {
                    submitClaim(code, dialog)
                }
            }

            else -> {
                val dialog = fragment as SetPrivacyStatusDialog
                dialog.listener?.let {
                    val activity = it.activity
                    // The activity's pending flag picks 1 or 2 as the third argument. The callback
                    // runs RefreshOrDismissAction on this dialog with 1.
                    activity.setPrivacy(
                        dialog.status,
                        activity.getPrivacyStatus(),
                        if (activity.pending) 1 else 2,
                        { RefreshOrDismissAction(dialog, 1).invoke() },
                        null
                    )
                }
            }
        }
    }
}
