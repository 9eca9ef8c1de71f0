/*
 * Runs the unblock request after the user confirms in the dialog. onConfirm starts a coroutine in
 * the activity's lifecycle scope, which calls the unkick API with the room id and the bean's user
 * id. On success it removes the row from the activity's adapter and shows the empty view once
 * nothing is left; on failure it only shows a toast.
 */
package club.dratenia.mgvoice.m_room.room.settings

import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.widget.ConfirmDialog
import club.dratenia.mgvoice.m_room.model.BlackUserBean
import kotlinx.coroutines.launch
import app.common.withHttpResultContext
import app.room.api.roomUnKickUserCoroutine
import app.toast.ToastFactory

class BlackUserConfirmListener(
    private val activity: RoomBlackListActivity,
    private val bean: BlackUserBean
) : ConfirmDialog.ButtonListener() {

    override fun onConfirm(dialog: ConfirmDialog): Boolean {
        // lifecycleScope cancels the request if the activity is destroyed before it finishes.
        activity.lifecycleScope.launch {
            cancelBlackCoroutine(activity, bean)
        }
        // The request runs asynchronously, so this value goes back to ConfirmDialog before the
        // result is known.
        return false
    }

    private suspend fun cancelBlackCoroutine(activity: RoomBlackListActivity, bean: BlackUserBean) {
        val roomId = activity.room?.id.toString()
        // bean.user must be non-null here, or the !! throws inside the coroutine.
        val params = hashMapOf("user_id" to bean.user!!.id)
        val result = withHttpResultContext { roomUnKickUserCoroutine(roomId, params) }
        if (result.successFul) {
            val successMsg: String = activity.getString(R.string.cancel_black_success)
            ToastFactory.makeToast(activity, successMsg, Toast.LENGTH_LONG).show()
            // The captured bean is removed by equality, and the whole list is then redrawn.
            activity.adapter.data.remove(bean)
            activity.adapter.notifyDataSetChanged()
            // Checked after removal, so unblocking the last user switches to the empty view.
            if (activity.adapter.data.size == 0) {
                activity.emptyView?.empty()
            }
        } else {
            ToastFactory.makeToast(activity, activity.getString(R.string.cancel_black_fail), Toast.LENGTH_LONG).show()
        }
    }
}
