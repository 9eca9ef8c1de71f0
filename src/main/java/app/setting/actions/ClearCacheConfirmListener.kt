/*
 * On confirm, launches ClearCacheJob in the activity's coroutine scope and returns false at once,
 * so the job finishes after this call has returned.
 */
package app.setting.actions

import club.dratenia.mgvoice.core.widget.ConfirmDialog
import club.dratenia.mgvoice.m_userhome.setting.SettingActivity
import kotlinx.coroutines.launch

class ClearCacheConfirmListener(
    val activity: SettingActivity
) : ConfirmDialog.ButtonListener() {

    override fun onConfirm(dialog: ConfirmDialog): Boolean {
        activity.launch {
            ClearCacheJob(activity).run()
        }
        return false
    }
}
