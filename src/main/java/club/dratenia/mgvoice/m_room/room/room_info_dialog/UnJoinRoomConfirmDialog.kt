/*
 * Asks the user to confirm leaving a room's membership and, on confirmation, sends the cancel
 * request for the current user. The room comes from the "RoomInfo" fragment argument and the user
 * id from UserCenterManager. A successful result posts false on "TAG_JOIN_ROOM_CHANGED", shows a
 * toast and closes the dialog, while a failed one only shows the server's message.
 */
package club.dratenia.mgvoice.m_room.room.room_info_dialog

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import app.room.api.cancelUserMember
import club.dratenia.lib_ui.widget.dialog.BaseDialogFragment
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.arouter.provider.usercenter.UserCenterManager
import club.dratenia.mgvoice.core.model.FullRoomBean
import club.dratenia.mgvoice.core.widget.DrawableButton
import app.common.withHttpResultContext
import eventbus.EventBus
import kotlinx.coroutines.launch
import app.toast.ToastFactory

class UnJoinRoomConfirmDialog : BaseDialogFragment() {

    /**
     * Read from the "RoomInfo" argument on first use; it is null when there are no arguments.
     */
    private val roomLazy = lazy { arguments?.getParcelable<FullRoomBean>("RoomInfo") }

    override fun getLayoutId(): Int = R.layout.room_dialog_confirm_unjoin

    override fun getWidthLayout(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    override fun getHeightLayout(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

    /**
     * With full width and wrap-content height, this anchors the dialog as a sheet along the bottom
     * edge.
     */
    override fun getGravity(): Int = Gravity.BOTTOM

    override fun initViews(view: View?) {

        view?.findViewById<DrawableButton>(R.id.confirm_unjoin_cancel)?.setOnClickListener { dismiss() }
        view?.findViewById<DrawableButton>(R.id.confirm_unjoin)?.run {
            setBackgroundResource(R.drawable.bg_button_negative)
            setTextColor(this@UnJoinRoomConfirmDialog.resources.getColor(R.color.secondaryText))
            text = getString(R.string.unjoin)
            // The coroutine runs in the fragment's lifecycle scope, so it is cancelled if the
            // fragment is destroyed while the request is still running.
            setOnClickListener { lifecycleScope.launch { unJoinRequest() } }
        }

    }

    private suspend fun unJoinRequest(){
        try {
            val roomId = roomLazy.value?.id.toString()
            val userId = UserCenterManager.getId()
            val result = withHttpResultContext {
                cancelUserMember(
                        roomId,
                        hashMapOf("user_id" to userId)
                )
            }
            if (result.successFul){
                EventBus.synchronous("TAG_JOIN_ROOM_CHANGED", false)
                ToastFactory.makeToast(activity, getString(R.string.already_exit_room), 1).show()
                dismiss()
            }else{
                ToastFactory.makeToast(activity, result.errMsg, 1).show()
            }
        }catch (e: Exception){
            return
        }

    }


}
