/*
 * On confirm, opens the image picker for the settings activity, passing the activity both as
 * context and as listener for the selection. Both buttons return false.
 */
package club.dratenia.mgvoice.family.setting

import c6.ImagePickerLauncher
import club.dratenia.mgvoice.core.widget.ConfirmDialog

class FamilyConfirmListener(private val activity: FamilySettingActivity):ConfirmDialog.ButtonListener(){
    override fun onConfirm(dialog: ConfirmDialog): Boolean {
        ImagePickerLauncher.startImageSelect(
            activity,
            1,
            15,
            activity
        )
        return false
    }
    override fun onCancel(dialog: ConfirmDialog): Boolean {
        return false
    }
}
