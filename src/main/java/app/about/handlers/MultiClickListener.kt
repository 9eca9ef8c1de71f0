/*
 * A single click listener whose type chooses both the behaviour and how target is cast. A wrong
 * pairing throws ClassCastException. Type 0 opens the environment dialog for an activity, and 1
 * triggers a draw on a LuckyDrawResultView. Any other value clicks the wheel fragment's more icon
 * and opens the help history dialog.
 */
package app.about.handlers

import android.os.Bundle
import android.view.View
import app.brivovio.HistoryPage
import app.brivovio.showDialogForType
import club.dratenia.mgvoice.about.ChangeEnvironmentActivity
import club.dratenia.mgvoice.about.ChangeEnvironmentDialog
import club.dratenia.mgvoice.m_room.room.minigame.luckydraw.LuckyDrawResultView
import club.dratenia.mgvoice.m_room.room.minigame.brivovio.SuperWheelDialogFragment

class MultiClickListener(private val target: Any, private val type: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                // ChangeEnvironmentActivity
                val activity = target as ChangeEnvironmentActivity
                val envList = activity.environmentList
                // indexOf returns -1 when currentHost is not in the list. The line below turns
                // that into position 0, so the first entry is preselected.
                val curr = envList.indexOf(activity.currentHost)
                val dialog = ChangeEnvironmentDialog().apply {
                    arguments = Bundle().apply {
                        putInt("selected_position", curr.takeIf { it >= 0 } ?: 0)
                    }
                    callback = ActivityHolder(activity)
                }
                dialog.show(activity)
            }

            1 -> {
                // LuckyDrawResultView
                (target as LuckyDrawResultView).listener?.onDraw(1)
            }

            else -> {
                (target as SuperWheelDialogFragment).moreIcon.performClick()
                // Runs after performClick, so anything the more icon opens comes first and the
                // help dialog follows.
                showDialogForType(target.requireActivity(), HistoryPage.HISTORY_HELP, null)
            }
        }
    }
}
