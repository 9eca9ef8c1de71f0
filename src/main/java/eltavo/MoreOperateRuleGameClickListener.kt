/*
 * Click handler whose kind picks the action. Kind 0 shows the CP level rule text in a RuleDialog
 * when the activity has one. Any other value toggles game 38 in the current room from the
 * more-operate menu and then closes the menu.
 */
package eltavo

import android.view.View
import androidx.lifecycle.lifecycleScope
import club.dratenia.mgvoice.core.dialog.RuleDialog
import club.dratenia.mgvoice.m_room.room.SwitchRoomGameAltRequest
import club.dratenia.mgvoice.m_room.room.SwitchRoomGameRequest
import club.dratenia.mgvoice.m_room.room.dialog.MoreOperateDialog
import club.dratenia.mgvoice.m_userhome.cp.space.CpSpaceActivity
import kotlinx.coroutines.launch

class MoreOperateRuleGameClickListener(val target: Any, val kind: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                val activity = target as CpSpaceActivity
                // No dialog is shown when basicInfo or its levelRuleDesc is null.
                activity.basicInfo?.levelRuleDesc?.also {
                    RuleDialog.Factory.create(it).show(activity)
                }
            }
            else -> {
                val dialog = target as MoreOperateDialog
                dialog.dialogRef?.run {
                    // Both requests run in the activity's lifecycleScope, so a pending switch is
                    // cancelled if the activity is destroyed. this@run hands that activity to the
                    // request.
                    callback.listener?.activity?.run {
                        val gameConfig = roomState.getAggregation()?.playingGameInfo?.gameConfig
                        // roomGameOpen == 2 with a config present is an open game: the switch closes
                        // game 38 in the room; any other state opens it.
                        if (gameConfig != null && gameConfig.roomGameOpen == 2) {
                            lifecycleScope.launch { SwitchRoomGameAltRequest(38, this@run)() }
                        } else {
                            lifecycleScope.launch { SwitchRoomGameRequest(38, this@run)() }
                        }
                    }
                }
                // The menu closes right after the launch, without waiting for the switch to
                // finish. It also closes when the listener or the activity is missing.
                dialog.dismiss()
            }
        }
    }
}
