/*
 * Handles a ConfirmDialog's buttons. Confirm launches the app for packageName through its launch
 * intent, or shows a toast if that package is not installed. Both handlers return false.
 */
package app.room.callbacks

import android.content.Intent
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.widget.ConfirmDialog
import club.dratenia.mgvoice.m_room.widget.GameRoomCodeView
import app.toast.ToastFactory
import app.util3.isAppInstalled

class AppLaunchDialogCallback(
    val roomCodeView: GameRoomCodeView,
    val packageName: String,
    val appName: String
) : ConfirmDialog.ButtonListener() {

    override fun onConfirm(confirmDialog: ConfirmDialog): Boolean {
        val packageManager = roomCodeView.context.packageManager
        val pkgName = packageName
        if (isAppInstalled(roomCodeView.context, pkgName)) {
            val launchIntent: Intent? = packageManager?.getLaunchIntentForPackage(pkgName)
            roomCodeView.context?.startActivity(launchIntent)
        } else {
            val string = roomCodeView.context
                .getString(R.string.app_not_installed)
            // String.format puts appName into the app_not_installed text, so the toast names the
            // missing app.
            val toast = ToastFactory.makeToast(roomCodeView.context, String.format(string, appName), 1)
            toast.show()
        }
        return false
    }

    override fun onCancel(confirmDialog: ConfirmDialog): Boolean {
        return false
    }

}
