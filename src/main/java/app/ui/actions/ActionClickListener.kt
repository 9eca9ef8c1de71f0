/*
 * Dispatches clicks for three unrelated screens by kind: kind 0 starts Google login from an
 * OtherLoginView, kind 1 closes a LogoutDialog, and any other kind acts on a red packet list item.
 * The target must match the cast for its kind.
 */
package app.ui.actions

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.common.fragment.FragmentUtils
import com.blankj.utilcode.util.KeyboardUtils
import app.redpacket.joinRedPacket
import club.dratenia.mgvoice.m_login.SocialLoginHelper
import club.dratenia.mgvoice.m_login.internal.phone.OtherLoginView
import club.dratenia.mgvoice.m_room.room.dialog.red_packet.RedPacketListItemFragment
import club.dratenia.mgvoice.m_userhome.setting.LogoutDialog
import kotlinx.coroutines.launch

class ActionClickListener(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                val loginView = target as OtherLoginView
                // The keyboard is hidden and the channel is recorded and tracked before login
                // starts, so tracking names the channel even if no activity is found.
                KeyboardUtils.hideSoftInput(v)
                loginView.channel = "Google"
                loginView.trackLoginChannel("Google")
                val activity = FragmentUtils.findActivity(loginView)
                if (activity != null) {
                    val helper = SocialLoginHelper.SingletonHolder.INSTANCE
                    helper.startLogin("google", loginView.loginTracker, activity)
                }
            }
            1 -> {
                val dialog = target as LogoutDialog
                dialog.dismiss()
            }
            else -> {
                val fragment = target as RedPacketListItemFragment
                val luckyBag = fragment.luckyBag!!
                val taskType = luckyBag.taskType
                // A lucky bag without a task type counts as task 0 and therefore takes the join
                // path.
                val taskId = if (taskType != null) taskType.taskId else 0
                if (taskId == 1) {
                    val luckyBag2 = fragment.luckyBag!!
                    fragment.showMessage(luckyBag2)
                } else if (fragment.luckyBag != null) {
                    // The join runs in the fragment's lifecycleScope, so it is cancelled if the
                    // fragment is destroyed first.
                    fragment.lifecycleScope.launch { fragment.joinRedPacket() }
                }
            }
        }
    }
}
