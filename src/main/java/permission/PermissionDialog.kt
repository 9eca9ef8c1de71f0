/*
 * Builds one dialog that explains every denied permission. It maps each permission to the
 * description of its group, joins those descriptions with commas into the request message, and
 * offers a settings button and a cancel button.
 */
package permission

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import club.dratenia.mgvoice.R

object PermissionDialog {
    @JvmStatic
    fun showPermissionDialog(context: Context?, permissions: List<String>, onClickListener: DialogInterface.OnClickListener?) {
        // No dialog is built when there is no context or the Activity is finishing.
        if (context == null || context is Activity && (context.isFinishing)) {
            return
        }
        // The set drops duplicates, so two location permissions add one description; HashSet order
        // is undefined, so the order of the listed descriptions can vary.
        val messageSet = HashSet<Int>()
        for (permissionItem in permissions) {
            if (permissionItem in PermissionGroups.LOCATION) {
                messageSet.add(R.string.permission_location_desc)
            }
            if (permissionItem in PermissionGroups.PHONE) {
                messageSet.add(R.string.phone_state_desc)
            }
            if (permissionItem in PermissionGroups.CAMERA) {
                messageSet.add(R.string.camera_desc)
            }
            if (permissionItem in PermissionGroups.STORAGE) {
                messageSet.add(R.string.storage_desc)
            }
            if (permissionItem in PermissionGroups.MICROPHONE) {
                messageSet.add(R.string.micophone_desc)
            }
        }
        val builder = StringBuilder()
        if (messageSet.size > 0) {
            for (item in messageSet) {
                builder.append(context.resources.getString(item)).append(",")
            }
            // This removes the trailing separator, so "A,B," becomes "A,B"; if no permission
            // matched a group, the builder stays empty and an empty list goes into the message.
            if (builder.endsWith(",")) {
                builder.deleteCharAt(builder.length - 1)
            }
        }
        val message = String.format(context.resources.getString(R.string.permission_request_desc), builder)
        val dialogBuilder = AlertDialog.Builder(context, R.style.AlertDialogTheme)
        dialogBuilder.setTitle(R.string.permission_request_title)
        dialogBuilder.setMessage(message)
        // Only the cancel button uses the caller's listener, which may be null; the settings
        // button is always handled by PermissionSettingsListener for this context.
        dialogBuilder.setPositiveButton(R.string.permission_go_settings, PermissionSettingsListener(context))
        dialogBuilder.setNegativeButton(R.string.permission_cancel, onClickListener)
        val dialog = dialogBuilder.create()
        // A tap outside the dialog does not close it, but the dialog remains cancelable in other
        // ways, since setCancelable is left unchanged.
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
    }
}
