package eltavo

import android.view.View
import club.dratenia.mgvoice.core.dialog.RuleDialog
import club.dratenia.mgvoice.m_room.room.dialog.MoreOperateDialog
import club.dratenia.mgvoice.m_userhome.cp.space.EltaVoActivity

class MoreOperateRuleGameClickListener(val target: Any, val kind: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                val activity = target as EltaVoActivity
                // Without a level rule description the click does nothing.
                activity.basicInfo?.levelRuleDesc?.also {
                    RuleDialog.Factory.create(it).show(activity)
                }
            }
            else -> {
                val dialog = target as MoreOperateDialog
                dialog.dialogRef?.run {
                    callback.listener?.activity?.run {
                        val gameConfig = roomState.getAggregation()?.playingGameInfo?.gameConfig
                        // roomGameOpen == 2 with a config present is handled as an already open
                        // game; any other state opens panel 38.
                        if (gameConfig != null && gameConfig.roomGameOpen == 2) {
                            onGameOpened()
                        } else {
                            openPanel(38, true)
                        }
                    }
                }
                dialog.dismiss()
            }
        }
    }
}
