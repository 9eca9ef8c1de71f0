/*
 * Click handler whose kind picks the action. Kind 0 opens the super record dialog for the current
 * CP user in a CpSpaceActivity. Any other value opens the room PK creation dialog from the
 * more-operate menu, but only for the room owner, and then closes the menu.
 */
package eltavo

import android.os.Bundle
import android.view.View
import app.common.resource.ResourceHelper
import toast.ToastUtil
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.arouter.provider.usercenter.UserCenterManager
import club.dratenia.mgvoice.m_room.room.dialog.MoreOperateDialog
import club.dratenia.mgvoice.m_room.room.minigame.roompk.DialogRoomPKCreate
import club.dratenia.mgvoice.m_userhome.cp.dialog.CpSuperRecordDialog
import club.dratenia.mgvoice.m_userhome.cp.space.CpSpaceActivity

class MoreOperatePkClickListener(val target: Any, val kind: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                val activity = target as CpSpaceActivity
                // Nothing is shown when there is no current CP user or it has no userInfo;
                // otherwise the record is passed under the key user.
                activity.currentCpUser?.userInfo?.run {
                    CpSuperRecordDialog().apply {
                        arguments = Bundle().also { it.putParcelable("user", this@run) }
                    }.show(activity)
                }
            }
            else -> {
                val moreOperateDialog = target as MoreOperateDialog
                moreOperateDialog.dialogRef?.callback?.listener?.run {
                    val activity = this.activity
                    // The owner check compares the room's host id with the signed-in user's id;
                    // anyone else only gets a toast.
                    if (activity.getHostId() == UserCenterManager.getId()) {
                        DialogRoomPKCreate().show(activity, "fenriLia")
                    } else {
                        ToastUtil.show(ResourceHelper.getString(R.string.only_room_owner_can_create_pk))
                    }
                }
                // The menu closes whether or not the listener chain was null.
                moreOperateDialog.dismiss()
            }
        }
    }
}
