/*
 * Produces one value per call, chosen by kind: for 0, an adapter over the warn dialog's selected
 * texts; otherwise the lucky-draw fragment's host_id argument, or an empty string when it is
 * absent. A fragment of the wrong subclass makes the cast throw.
 */
package app.roomdialog

import club.dratenia.lib_ui.widget.dialog.BaseDialogFragment
import club.dratenia.mgvoice.m_room.room.minigame.luckydraw.LuckyDrawDialogFragment
import club.dratenia.mgvoice.m_room.room.super_admin.SuperAdminWarnDialog
import club.dratenia.mgvoice.m_room.room.super_admin.WarnTextAdapter
import club.dratenia.mgvoice.R

class WarnListProvider(
    val fragment: BaseDialogFragment,
    val kind: Int
) : Function0<Any?> {

    override fun invoke(): Any? {
        if (kind == 0) {
            val warnTexts = (fragment as SuperAdminWarnDialog).selectedWarnTexts
            return WarnTextAdapter(R.layout.item_kick_time, warnTexts)
        }
        // Any other kind
        val args = (fragment as LuckyDrawDialogFragment).getArguments()
        return args?.getString("host_id", "") ?: ""
    }
}
