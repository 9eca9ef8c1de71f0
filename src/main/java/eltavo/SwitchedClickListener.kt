/*
 * Click listener whose kind selects the action. Kind 0 passes a CP user's id to the switch
 * adapter's listener. Any other kind dismisses the more-operations dialog, hides its red-dot tip,
 * and stores false under a per-user key. It then starts a family recall in the room activity's
 * lifecycle scope.
 */
package eltavo

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.image.StringFormatter
import app.room.action.familyRecall
import club.dratenia.mgvoice.core.arouter.provider.usercenter.UserCenterManager
import club.dratenia.mgvoice.core.widget.ImageTextViewGroup2
import club.dratenia.mgvoice.m_room.room.dialog.MoreOperateDialog
import club.dratenia.mgvoice.m_userhome.cp.space.CpSwitchAdapter
import club.dratenia.mgvoice.m_userhome.model.CpUser
import kotlinx.coroutines.launch
import storage.KeyValueStore

/**
 * target and payload must match the kind, and a mismatched type throws ClassCastException on
 * click.
 */
class SwitchedClickListener(
    val target: Any?,
    val kind: Int,
    val payload: Any?,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                val adapter = target as CpSwitchAdapter
                val cpUser = payload as CpUser?
                val listener = adapter.onSwitchListener
                if (listener != null) {
                    // A null CP user is passed as id 0.
                    listener(cpUser?.id ?: 0)
                }
            }
            else -> {
                val dialog = target as MoreOperateDialog
                val titleView = payload as ImageTextViewGroup2
                dialog.dismiss()
                titleView.tipView?.setVisibility(View.GONE)
                val store = KeyValueStore.getInstance("")
                val key = StringFormatter.formatUS("key_more_operator_red_dot_%s", UserCenterManager.getId())
                store.put(key, false)
                val callback = dialog.dialogRef?.callback
                // Without a callback or room activity the click ends here, after the dialog and
                // red dot have already been handled.
                val activity = callback?.getRoomActivity() ?: return
                activity.lifecycleScope.launch { familyRecall(activity, callback) }
            }
        }
    }
}
