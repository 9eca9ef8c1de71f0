/*
 * Handles a click by actionType: 0 calls ignoreThisVersion with the AppUpdateDialog's version and
 * then dismisses it, 1 finishes a RoomLockSettingsActivity, and any other value passes an
 * IMViewHolder's adapter position to its message listener's canHandle, if a listener is set.
 */
package app.chat.helper

import android.view.View
import club.dratenia.mgvoice.core.model.ignoreThisVersion
import club.dratenia.mgvoice.m_message.ui.IMViewHolder
import club.dratenia.mgvoice.m_room.room.settings.RoomLockSettingsActivity

class ActionClickListener(val target: Any, val actionType: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (actionType) {
            0 -> {
                // Each cast is unchecked, so target must be the type its actionType expects.
                val versionDialog = target as AppUpdateDialog
                versionDialog.ignoreThisVersion(versionDialog.context, versionDialog.appUpdate.version)
                versionDialog.dismiss()
            }

            1 -> {
                val settingsActivity = target as RoomLockSettingsActivity
                settingsActivity.finish()
            }

            else -> {
                val viewHolder = target as IMViewHolder
                viewHolder.messageListener?.canHandle(viewHolder.adapterPosition)
            }
        }
    }
}
