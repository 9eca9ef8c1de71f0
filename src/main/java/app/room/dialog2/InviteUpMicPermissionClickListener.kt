/*
 * On click, requests the record-audio permission and passes the result to a new
 * InviteUpMicPermissionCallback for the same dialog.
 */
package app.room.dialog2

import android.Manifest
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.permission.rx.RxPermissionsHelper
import club.dratenia.mgvoice.m_room.room.dialog.InviteUpMicDialog

/**
 * 点击时申请录音权限
 */
class InviteUpMicPermissionClickListener(private val dialog: InviteUpMicDialog) : View.OnClickListener {
    override fun onClick(p0: View?) {
        try {
            // The dialog's context must be a FragmentActivity for the permission helper.
            RxPermissionsHelper(dialog.context as FragmentActivity)
                .request(Manifest.permission.RECORD_AUDIO)
                .subscribe(InviteUpMicPermissionCallback(dialog)::invoke)
        } catch (e: Throwable) {
        }
    }
}
