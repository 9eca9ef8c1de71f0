/*
 * Handles confirming the removal of a user from the block list shown by UserBlackActivity. The
 * request runs in the activity's lifecycleScope through withHttpResultContext. On success, a toast
 * is shown, the user is dropped from the adapter's data, the list is redrawn, and the empty view
 * is shown once no rows remain. On failure, only an error toast appears.
 */
package app.setting.actions

import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import app.api.unBlackUser
import app.common.withHttpResultContext
import app.toast.ToastFactory
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.arouter.provider.usercenter.User
import club.dratenia.mgvoice.core.widget.ConfirmDialog
import club.dratenia.mgvoice.m_userhome.setting.UserBlackActivity
import kotlinx.coroutines.launch

class UserBlackConfirmListener(private val activity: UserBlackActivity, val user: User) :
    ConfirmDialog.ButtonListener() {

    override fun onConfirm(confirmDialog: ConfirmDialog): Boolean {
        // lifecycleScope cancels this coroutine when the activity is destroyed, so the toast and
        // list updates never touch a finished activity.
        activity.lifecycleScope.launch {
            val result = withHttpResultContext { unBlackUser(user.id) }
            if (result.successFul) {
                ToastFactory.makeToast(
                    activity,
                    activity.getString(R.string.cancel_black_success),
                    Toast.LENGTH_LONG
                ).show()
                activity.adapter.data.remove(user)
                activity.adapter.notifyDataSetChanged()
                if (activity.adapter.data.size == 0) {
                    activity.emptyView?.empty()
                }
            } else {
                ToastFactory.makeToast(activity, activity.getString(R.string.cancel_black_fail), Toast.LENGTH_LONG).show()
            }
        }
        return false
    }

}
