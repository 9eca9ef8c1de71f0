/*
 * Records a stat event for each button of the unfollow confirmation dialog, with "Y" for confirm
 * and "N" for cancel. Confirm also starts unfollow for the owning UserHomeActivity.
 */
package club.dratenia.mgvoice.m_userhome.user

import androidx.lifecycle.lifecycleScope
import app.common.MapUtils
import app.user.unfollow
import club.dratenia.mgvoice.core.stat.api.SalamStatManager
import club.dratenia.mgvoice.core.widget.ConfirmDialog
import kotlinx.coroutines.launch

class CancelFollowDialogListener(private val activity: UserHomeActivity):
        ConfirmDialog.ButtonListener() {
    override fun onConfirm(dialog: ConfirmDialog): Boolean {
        SalamStatManager.getInstance().statEvent("torririx_cancelFollowConfirm",
                MapUtils.createMap("torririx_isConfirm_var", "Y"))
        // Runs in the activity's lifecycleScope, so the unfollow coroutine is cancelled if the
        // activity is destroyed.
        activity.lifecycleScope.launch { unfollow(activity) }
        return false
    }

    override fun onCancel(dialog: ConfirmDialog): Boolean {
        SalamStatManager.getInstance().statEvent("torririx_cancelFollowConfirm",
                MapUtils.createMap("torririx_isConfirm_var", "N"))
        return false
    }
}
