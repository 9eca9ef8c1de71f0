/*
 * onDenied sends the denied list to showPermissionTips, a hook subclasses can override; by default
 * it checks that the context exists and is not a finishing Activity, then hands off to
 * PermissionDialog with the stored cancel listener.
 */
package permission

import android.app.Activity
import android.content.Context
import android.content.DialogInterface

/** Shows the permission explanation dialog when permissions are denied. */
abstract class PermissionPrompt(val context: Context?, val onClickListener: DialogInterface.OnClickListener?) : PermissionCallback {
    override fun onDenied(permissions: MutableList<String>) {
        showPermissionTips(permissions)
    }

    open fun showPermissionTips(permissions: List<String>) {
        if (context != null && (context !is Activity || !context.isFinishing)) {
            PermissionDialog.showPermissionDialog(context, permissions, onClickListener)
        }
    }
}
