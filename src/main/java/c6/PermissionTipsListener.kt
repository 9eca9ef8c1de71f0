package c6

import android.app.Activity
import android.content.DialogInterface

/** Closes the picker proxy once the permission tips dialog is answered. */
class PermissionTipsListener(private val activity: Activity) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        dialog?.dismiss()
        activity.finish()
    }
}
