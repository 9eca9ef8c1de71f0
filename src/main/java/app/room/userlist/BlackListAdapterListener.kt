/*
 * Serves two adapter callbacks, each of which casts the owner to a different type. Child clicks
 * need a UserBlackActivity and load-more needs an OnLineListDialogFragment, otherwise the cast
 * throws ClassCastException. A tap on black_view opens a ConfirmDialog for the tapped user, and
 * load-more calls load(false) on the fragment's dataLoader.
 */
package app.room.userlist

import android.os.Bundle
import android.view.View
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.arouter.provider.usercenter.User
import club.dratenia.mgvoice.core.widget.ConfirmDialog
import club.dratenia.mgvoice.m_room.room.user_list.OnLineListDialogFragment
import club.dratenia.mgvoice.m_userhome.setting.UserBlackActivity
import app.setting.actions.UserBlackConfirmListener
import com.chad.library.adapter.base.BaseQuickAdapter

class BlackListAdapterListener(private val owner: Any) : BaseQuickAdapter.RequestLoadMoreListener,
    BaseQuickAdapter.OnItemChildClickListener {
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val activity = owner as UserBlackActivity
        // The adapter's data at the position must be a User, or the cast throws.
        val user = adapter.data[position] as User
        val id = view.id
        // Clicks on any other child view are ignored.
        if (id == R.id.black_view) {
            val message = activity.getString(R.string.confirm_cancel_black_desc)
            val confirmDialog = ConfirmDialog()
            val args = Bundle()
            // The dialog reads its message from the arguments Bundle under the key "message". The
            // button labels and confirm listener are set as fields.
            args.putString("message", message)
            confirmDialog.arguments = args
            confirmDialog.cancelText = activity.getString(R.string.keep_black)
            confirmDialog.okText = activity.getString(R.string.cancel_black)
            confirmDialog.listener = UserBlackConfirmListener(activity, user)
            confirmDialog.show(activity)
        }
    }

    override fun onLoadMoreRequested() {
        val dataLoader = (owner as OnLineListDialogFragment).dataLoader
        // If dataLoader is null, the request is dropped.
        dataLoader?.load(false)
    }
}
