/*
 * Handles taps on child views inside rows of the room blacklist. A tap on the unblock button opens
 * a confirmation dialog. The confirm action is handed to BlackUserConfirmListener for that row's
 * BlackUserBean.
 */
package club.dratenia.mgvoice.m_room.room.settings

import android.os.Bundle
import android.view.View
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.widget.ConfirmDialog
import club.dratenia.mgvoice.m_room.model.BlackUserBean
import com.chad.library.adapter.base.BaseQuickAdapter

class BlackItemChildClickListener(
    private val activity: RoomBlackListActivity
) : BaseQuickAdapter.OnItemChildClickListener {

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // position must be a valid index into adapter.data, and every row must hold a
        // BlackUserBean for the cast to succeed.
        val bean = adapter.data[position] as BlackUserBean
        when (view.getId()) {
            R.id.black_view -> {
                // 点击解禁
                val message: String = activity.getString(R.string.confirm_cancel_black_desc)
                val dialog = ConfirmDialog()
                // The message goes in through the arguments Bundle under the key "message", while
                // the button texts and listener are set as properties.
                dialog.arguments = Bundle().apply {
                    putString("message", message)
                }
                dialog.cancelText = activity.getString(R.string.keep_black)
                dialog.okText = activity.getString(R.string.cancel_black)
                // The listener keeps this bean, so confirming acts on the row that was tapped.
                dialog.listener = BlackUserConfirmListener(activity, bean)
                dialog.show(activity)
            }
        }
    }

}
