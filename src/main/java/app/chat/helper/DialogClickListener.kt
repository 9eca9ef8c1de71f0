/*
 * Handles a click by actionType. 0 dismisses an AppUpdateDialog, and any value other than 0 and 1
 * dismisses a SuperAdminBenefitPreviewImageDialog. 1 decides how RoomLockSettingsActivity is left.
 * It compares the room's saved lock state, member-unlock flag and password with the lock switch,
 * member switch and trimmed input. It then finishes when nothing changed, asks for confirmation
 * when the lock switch is on, or records a close event and reloads the room with room_lock 0.
 */
package app.chat.helper

import android.text.TextUtils
import android.view.View
import app.roomlock.BundleUtils
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.stat.api.SalamStatManager
import club.dratenia.mgvoice.core.widget.ConfirmDialog
import club.dratenia.mgvoice.m_room.room.settings.LockPasswordConfirmListener
import club.dratenia.mgvoice.m_room.room.settings.RoomLockSettingsActivity
import club.dratenia.mgvoice.m_userhome.super_admin.SuperAdminBenefitPreviewImageDialog

class DialogClickListener(val target: View.OnCreateContextMenuListener, val actionType: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (actionType) {
            0 -> {
                val versionDialog = target as AppUpdateDialog
                versionDialog.dismiss()
            }

            1 -> {
                val settingsActivity = target as RoomLockSettingsActivity
                val room = settingsActivity.room
                val binding = settingsActivity.binding
                val switchView = binding?.isRoomLockedSwitchView
                // The else branch, which finishes at once, is taken only when the room exists and
                // is unlocked, and the lock switch exists and is off. An example is opening and
                // leaving without touching the switch.
                if (room == null || room.isRoomLocked() || binding == null || switchView == null || switchView.isChecked) {
                    // Finishes without saving only when the room is locked, the switch is still
                    // on, the member switch equals isRoomUnLockForMember and the trimmed input
                    // equals room_lock_password.
                    if (settingsActivity.room != null && settingsActivity.room!!.isRoomLocked() && settingsActivity.binding != null && settingsActivity.binding!!.isRoomLockedSwitchView != null && settingsActivity.binding!!.isRoomLockedSwitchView!!.isChecked &&
                        settingsActivity.binding?.isMemberUnlockSwitchView?.isChecked == settingsActivity.room?.isRoomUnLockForMember &&
                        TextUtils.equals(
                            settingsActivity.binding?.roomLockedInput?.text?.trim().toString(), settingsActivity.room?.room_lock_password
                        )
                    ) {
                        settingsActivity.finish()
                        return
                    } else {
                        // Example: an unlocked room with the switch turned on reaches here and
                        // shows the confirmation. A locked room with the switch turned off goes to
                        // the else branch and sends room_lock 0.
                        if (settingsActivity.binding != null && settingsActivity.binding!!.isRoomLockedSwitchView != null && settingsActivity.binding!!.isRoomLockedSwitchView!!.isChecked) {
                            val title = settingsActivity.getString(R.string.sure_to_set_room_lock_pwd)
                            val message = settingsActivity.getString(R.string.set_room_lock_kick_all) + settingsActivity.getString(R.string.set_room_lock_tips)
                            val dialog = ConfirmDialog()
                            val args = BundleUtils.createBundle("title", title, "message", message)
                            args.putBoolean("more_lines", true)
                            dialog.arguments = args
                            dialog.listener = LockPasswordConfirmListener(settingsActivity)
                            dialog.show(settingsActivity)
                        } else {
                            // Both stat parameters are sent as fixed values.
                            val params = hashMapOf<String, Any>(Pair("torririx_operateType_var", "close"), Pair("torririx_isAllowMember_var", "Y"))
                            SalamStatManager.getInstance().statEvent("torririx_setRoomLock", params)
                            settingsActivity.loadRoom(settingsActivity.room?.id.toString(), hashMapOf(Pair("room_lock", 0)))
                        }
                        return
                    }
                } else {
                    settingsActivity.finish()
                    return
                }
            }

            else -> {
                val dialog2 = target as SuperAdminBenefitPreviewImageDialog
                dialog2.dismiss()
            }
        }
    }
}
