/*
 * On confirm, launches ClearFilesJob in the activity's coroutine scope and returns false at once,
 * without waiting for the job to finish.
 */
package app.setting.actions

import club.dratenia.mgvoice.core.widget.ConfirmDialog
import club.dratenia.mgvoice.m_userhome.setting.SettingActivity
import kotlinx.coroutines.launch

class ClearAllCacheConfirmListener(
    val activity: SettingActivity
) : ConfirmDialog.ButtonListener() {

    override fun onConfirm(dialog: ConfirmDialog): Boolean {
        activity.launch {
            ClearFilesJob(activity).run()
        }
        return false
    }
}
