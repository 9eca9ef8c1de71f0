/*
 * Routes navigation clicks for four screens through one listener, chosen by kind, and casts the
 * target to the matching type. Kind 0 opens partner selection, kind 1 closes SetKickTimeDialog,
 * kind 2 opens a fixed room from daily sign-in, and any other kind starts EventFragment's create
 * page.
 */
package app.room.ui2

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.about.handlers.RouteHelper
import app.discover.goCreatePage
import club.dratenia.mgvoice.m_discover.event.EventFragment
import club.dratenia.mgvoice.m_room.daily_sign_in.DailySignInActivity
import club.dratenia.mgvoice.m_room.room.user_info_dialog.SetKickTimeDialog
import club.dratenia.mgvoice.m_userhome.cp.bind.CpBindActivity
import kotlinx.coroutines.launch
import com.alibaba.android.arouter.launcher.ARouter

class NavClickListener(val target: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                target as CpBindActivity
                // This is the same route and request code 16 as the no-partner branch in
                // DialogClickListener, and the activity is passed so the result comes back to it.
                RouteHelper.buildPostcard("/me/cp_bind_select")
                    .withStringArrayList("cpUids", target.cpUids)
                    .navigation(target, 16)
            }
            1 -> {
                target as SetKickTimeDialog
                target.dismiss()
            }
            2 -> {
                target as DailySignInActivity
                // The room id and the "from" value are fixed strings here, not read from the
                // activity.
                ARouter.getInstance().build("/room/room")
                    .withString("room_id", "10000")
                    .withString("from", "dailySignInFirstRecharge")
                    .navigation(target)
            }
            else -> {
                target as EventFragment
                // The create page is started in the fragment's view lifecycle scope, so it stops
                // if the view is destroyed.
                target.viewLifecycleOwner.lifecycleScope.launch { target.goCreatePage() }
            }
        }
    }
}
