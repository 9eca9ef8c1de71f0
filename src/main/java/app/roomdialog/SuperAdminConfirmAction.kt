/*
 * Runs a super-admin removal request once the user confirms a ConfirmDialog, with actionType
 * choosing which room API call is made for targetId. Each branch launches a coroutine on the
 * owning activity's lifecycleScope and wraps the call in withHttpResultContext. It then shows a
 * success toast or logs the error message. Nothing is sent when dialog.activity is null, and any
 * actionType outside 2 to 5 does nothing.
 */
package app.roomdialog

import androidx.lifecycle.lifecycleScope
import app.room.api.adminDeleteRoomAnn
import app.room.api.adminDeleteRoomCover
import app.room.api.adminDeleteRoomName
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.widget.ConfirmDialog
import club.dratenia.mgvoice.m_room.room.super_admin.SuperAdminOptionDialog
import app.common.withHttpResultContext
import kotlinx.coroutines.launch
import logging.Logger
import toast.ToastUtil

class SuperAdminConfirmAction(
    val actionType: Int,
    val dialog: SuperAdminOptionDialog,
    val targetId: String
) : ConfirmDialog.ButtonListener() {
    override fun onCancel(confirmDialog: ConfirmDialog): Boolean {
        return false
    }

    override fun onConfirm(confirmDialog: ConfirmDialog): Boolean {
        when (actionType) {
            2 -> {
                // Because the coroutine runs in the activity's scope, it is cancelled when that
                // activity is destroyed, not when the dialog closes.
                dialog.activity?.lifecycleScope?.launch {
                    val result = withHttpResultContext { adminDeleteRoomName(targetId) }
                    if (result.successFul) {
                        ToastUtil.show(R.string.operation_success)
                    } else {
                        Logger.e(result.errMsg)
                    }
                }
            }
            3 -> {
                dialog.activity?.lifecycleScope?.launch {
                    val result = withHttpResultContext { adminDeleteRoomCover(targetId) }
                    if (result.successFul) {
                        ToastUtil.show(R.string.operation_success)
                    } else {
                        Logger.e(result.errMsg)
                    }
                }
            }
            4 -> {
                dialog.activity?.lifecycleScope?.launch {
                    val result = withHttpResultContext { adminDeleteRoomAnn(targetId) }
                    if (result.successFul) {
                        ToastUtil.show(R.string.operation_success)
                    } else {
                        Logger.e(result.errMsg)
                    }
                }
            }
            5 -> {
                dialog.activity?.lifecycleScope?.launch {
                    val result = withHttpResultContext { adminDeleteRoomAnn(targetId) }
                    if (result.successFul) {
                        ToastUtil.show(R.string.operation_success)
                    } else {
                        Logger.e(result.errMsg)
                    }
                }
            }
        }
        // Both handlers return false for every actionType, and the request's outcome is reported
        // only through the toast or the log.
        return false
    }
}
