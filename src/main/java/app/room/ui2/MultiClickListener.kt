/*
 * Routes clicks for three screens through one listener, chosen by kind, and casts the target to
 * the matching type. Kind 0 shows CpBindActivity's invite rules, kind 1 runs SetKickTimeDialog's
 * kick in a coroutine, and any other kind shows the DailySignInActivity rules in a confirm dialog.
 */
package app.room.ui2

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.common.resource.ResourceHelper
import app.roomlock.BundleUtils
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.dialog.RuleDialog
import club.dratenia.mgvoice.core.widget.ConfirmDialog
import club.dratenia.mgvoice.m_room.daily_sign_in.DailySignInActivity
import club.dratenia.mgvoice.m_room.room.user_info_dialog.SetKickTimeDialog
import club.dratenia.mgvoice.m_userhome.cp.bind.CpBindActivity
import kotlinx.coroutines.launch

class MultiClickListener(val target: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                target as CpBindActivity
                // With no basic info or a null rule text, no dialog is shown.
                target.basicInfo?.inviteRuleDesc?.let {
                    RuleDialog.Factory.create(it).show(target)
                }
            }
            1 -> {
                target as SetKickTimeDialog
                // The coroutine uses the view lifecycle scope, so it is cancelled if the dialog's
                // view is destroyed before kickUser finishes.
                target.viewLifecycleOwner.lifecycleScope.launch { target.kickUser() }
            }
            else -> {
                target as DailySignInActivity
                // Only an exact empty description is skipped; a null description passes this check
                // and opens the dialog with an empty message.
                if (target.signInBean?.description != "") {
                    val title = ResourceHelper.getString2(R.string.word_rules)
                    val description = target.signInBean?.description ?: ""
                    ConfirmDialog().apply {
                        arguments = BundleUtils.createBundle("title", title, "message", description).apply {
                            putBoolean("more_lines", true)
                        }
                        okText = ResourceHelper.getString2(R.string.common_ok)
                        showCancel = false
                    }.show(target)
                }
            }
        }
    }
}
