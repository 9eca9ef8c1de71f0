/*
 * Handles two unrelated click actions on one listener type, chosen by kind. Kind 0 scrolls a
 * CpBindActivity's gift list; any other kind opens a confirm dialog for sending a prop from a
 * DialogGiftsVip. The target passed in must match its kind, or the cast fails on click.
 */
package app.room.ui2

import android.view.View
import app.chat.view.isRtlLocale
import app.roomlock.BundleUtils
import app.store.dialogs.SendPropConfirmListener
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.widget.ConfirmDialog
import club.dratenia.mgvoice.m_userhome.cp.bind.CpBindActivity
import club.dratenia.mgvoice.store.my.DialogGiftsVip

class ActionClickListener(val target: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                target as CpBindActivity
                // The scroll flag is the inverse of the RTL check, so the direction flips for
                // right-to-left layouts.
                target.scrollGiftList(!target.isRtlLocale())
            }
            else -> {
                target as DialogGiftsVip
                // This early return is what makes the later !! on searchedUser and activity hold
                // when the click is handled.
                if (target.activity == null || target.searchedUser == null) return
                val title = target.resources.getString(R.string.tips)
                val propName = target.propName
                val user = target.searchedUser!!
                // The message is filled with the prop name, the user's name and the user's show
                // id, in that order.
                val message = target.getString(
                    R.string.gifts_vip_dialog_content, propName, user.name, user.showId
                )
                ConfirmDialog().apply {
                    arguments = BundleUtils.createBundle("title", title, "message", message).apply {
                        putBoolean("more_lines", true)
                    }
                    okText = target.resources.getString(R.string.common_ok)
                    showCancel = true
                    // Shows a cancel button, but a tap outside the dialog does not dismiss it;
                    // confirmation is handled by SendPropConfirmListener with the same target.
                    canOutCancel = false
                    listener = SendPropConfirmListener(target)
                }.show(target.activity!!)
            }
        }
    }
}
