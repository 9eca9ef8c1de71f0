/*
 * Handles taps for two screens, chosen by the action code. Action 0 works on an
 * AccountBindActivity and does one of three things: it starts an SMS request to change the phone,
 * asks the user to bind a phone first, or confirms unbinding the current channel. Any other action
 * opens the image picker from a UserInfoEditActivity. The activity passed in must be of the type
 * its action expects, or the cast throws ClassCastException.
 */
package club.dratenia.mgvoice.m_login

import android.os.Bundle
import android.view.View
import app.roomlock.BundleUtils
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.widget.ConfirmDialog
import club.dratenia.mgvoice.m_userhome.user.UserInfoEditActivity
import app.common.BaseToolbarActivity
import c6.ImagePickerLauncher
import app.common.resource.ResourceHelper

class AccountClickListener(val activity: BaseToolbarActivity, val action: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                (activity as AccountBindActivity).apply {
                    // With no channel name there is nothing to change or unbind, so the tap is
                    // ignored.
                    if (channelName.isNullOrEmpty()) {
                        return
                    }
                    // The phone channel is never unbound here; a tap on it goes to the
                    // phone-change flow instead.
                    if (channelName == "tel") {
                        ConnectAccountStats.trackConnectAccountStep("changePhone")
                        requestSmsCode("change_phone_unbind")
                    } else if (isBindPhone == false) {
                        val s = ResourceHelper.getString2(R.string.account_bind_phone_first)
                        val dialog = ConfirmDialog()
                        dialog.arguments = Bundle().apply {
                            putString("message", s)
                        }
                        dialog.listener = BindPhoneConfirmListener(this)
                        dialog.show(this)
                    } else {
                        // Title and body both insert the channel's display string. The empty
                        // fallback only satisfies the non-null parameter, since the early return
                        // has already ruled out null.
                        val s = ResourceHelper.getFormattedString(R.string.account_unbind_account_title, ResourceHelper.getString2(AccountBindActivity.getChannelNameRes(channelName
                                ?: "")))
                        val content = ResourceHelper.getFormattedString(R.string.account_unbind_account_content, ResourceHelper.getString2(AccountBindActivity.getChannelNameRes(channelName
                                ?: "")))
                        val dialog = ConfirmDialog()
                        dialog.arguments = BundleUtils.createBundle("title", s, "message", content).apply {
                            putBoolean("more_lines", true)
                        }
                        dialog.listener = UnbindConfirmListener(this)
                        dialog.show(this)
                    }
                }
            }
            else -> {
                (activity as UserInfoEditActivity).let {
                    // The picker allows animated images only when the user's isHighNoble flag is
                    // true.
                    ImagePickerLauncher.startImageSelect(it, 1, 16, it, supportAnimated = it.isHighNoble)
                }
            }
        }
    }
}
