/*
 * Forwards a click to the warn dialog's confirmWarn.
 */
package app.roomdialog

import android.view.View
import androidx.lifecycle.lifecycleScope
import club.dratenia.mgvoice.m_room.room.super_admin.SuperAdminWarnDialog
import kotlinx.coroutines.launch

class WarnDialogLaunchListener(
    private val dialog: SuperAdminWarnDialog,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.confirmWarn()
    }
}
