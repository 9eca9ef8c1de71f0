/*
 * Routes clicks for three screens through one listener, chosen by kind, and casts the target to
 * the matching type. Kind 0 runs the couple-bind invite flow on CpBindActivity, either opening
 * partner selection or confirming an invite. Kind 1 shows the sign-in rules from a
 * DailySignInDialog. Any other kind hides a RoshamboPKResultView and its parent.
 */
package app.room.ui2

import android.view.View
import app.about.handlers.RouteHelper
import app.common.resource.ResourceHelper
import app.chat.view.setGone
import app.chat.view.setInvisible
import app.roomlock.BundleUtils
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.widget.ConfirmDialog
import club.dratenia.mgvoice.m_room.daily_sign_in.DailySignInDialog
import club.dratenia.mgvoice.m_room.room.minigame.roshambo.RoshamboPKResultView
import club.dratenia.mgvoice.m_userhome.cp.bind.CpBindActivity
import logging.Logger

class DialogClickListener(val target: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                target as CpBindActivity
                // Nothing happens until keepsakes are loaded, since the invite message needs their
                // coin value.
                if (target.keepsakes == null) return
                // Missing basic info counts as zero invites left, so the user only sees the toast.
                val remainInvites = target.basicInfo?.remainingInvites ?: 0
                if (remainInvites <= 0) {
                    Logger.toast(ResourceHelper.getString2(R.string.userhome_cp_remain_less))
                } else {
                    // With no partner chosen yet, this opens the selection screen with the current
                    // cpUids and request code 16 instead of the dialog.
                    if (target.user == null) {
                        RouteHelper.buildPostcard("/me/cp_bind_select")
                            .withStringArrayList("cpUids", target.cpUids)
                            .navigation(target, 16)
                    } else {
                        val user = target.user!!
                        // A null name or show id becomes an empty string, and a null coin value
                        // becomes 0.
                        val msg = ResourceHelper.formatLocalizedString(
                            R.string.userhome_cp_invite_message,
                            user.name ?: "",
                            user.showId ?: "",
                            target.keepsakes?.coin ?: 0
                        )
                        ConfirmDialog().apply {
                            arguments = BundleUtils.createBundle(
                                "title", ResourceHelper.getString2(R.string.userhome_cp_bind_title),
                                "message", msg
                            ).apply { putBoolean("more_lines", true) }
                            // Confirmation goes to CpBindConfirmListener with the same activity.
                            listener = CpBindConfirmListener(target)
                        }.show(target)
                    }
                }
            }
            1 -> {
                target as DailySignInDialog
                // Only an exact empty description returns early; a null description passes this
                // check and shows an empty message.
                if (target.activity == null || target.signInInfo?.description == "") return
                val title = ResourceHelper.getString2(R.string.word_rules)
                val message = target.signInInfo?.description ?: ""
                ConfirmDialog().apply {
                    arguments = BundleUtils.createBundle("title", title, "message", message).apply {
                        putBoolean("more_lines", true)
                    }
                    // Only the confirm button is shown.
                    showCancel = false
                }.show(target.activity!!)
            }
            else -> {
                target as RoshamboPKResultView
                // The parent is made invisible, not gone, so it keeps its layout space; a parent
                // that is not a View is left alone.
                target.setGone()
                (target.parent as? View)?.setInvisible()
            }
        }
    }
}
