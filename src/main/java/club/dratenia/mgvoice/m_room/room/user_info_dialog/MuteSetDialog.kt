/*
 * Shows a full-width dialog at the bottom of the screen where a number is typed in and sent as a
 * mute request for one user in one room. onCreate reads the user and room ids from the arguments.
 * The OK button then launches submit in the fragment's lifecycleScope, which checks the input,
 * calls adminMuteUser, shows the result and closes the dialog. Cancel only dismisses.
 */
package club.dratenia.mgvoice.m_room.room.user_info_dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout

import androidx.lifecycle.lifecycleScope

import app.room.api.adminMuteUser
import app.common.withHttpResultContext
import toast.ToastUtil
import app.common.resource.ResourceHelper

import club.dratenia.lib_ui.widget.dialog.BaseDialogFragment
import club.dratenia.mgvoice.R

import kotlinx.coroutines.launch

class MuteSetDialog : BaseDialogFragment() {
    private var userId: String? = null
    private var roomId: String? = null
    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun getHeightLayout(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    override fun getLayoutId(): Int {
        return R.layout.room_layout_mute_set
    }

    override fun getWidthLayout(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun initViews(view: View?) {
        val etView = view?.findViewById<EditText>(R.id.edit_view)
        view?.findViewById<FrameLayout>(R.id.fl_common_ok)?.setOnClickListener {
            // lifecycleScope cancels the pending request if the fragment is destroyed before it
            // completes.
            lifecycleScope.launch {
                submit(etView)
            }
        }
        view?.findViewById<FrameLayout>(R.id.fl_common_cancel)?.setOnClickListener {
            dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The keys must be exactly "userId" and "room_id". A missing key leaves its field null,
        // and submit then returns without any message.
        arguments?.let {
            userId = it.getString("userId")
            roomId = it.getString("room_id")
        }
    }

    private suspend fun submit(etView: EditText?){
        val userId = userId?:return
        val roomId = roomId ?:return
        // Only a whole number is accepted
        val editContent = etView?.text.toString().toIntOrNull()?.toString()
        // For example, "15" gives "15" and "007" gives "7", while " 15", "1.5" and letters all
        // fail toIntOrNull. A null etView becomes the string "null", which also fails, so the
        // toast is shown.
        if (editContent.isNullOrEmpty()){
            ToastUtil.show(ResourceHelper.getString(R.string.please_input_content))
            return
        }
        val mute = withHttpResultContext { adminMuteUser(userId, roomId, editContent) }
        mute.simpleToast()
        // The dialog closes after the request whether it succeeded or not.
        // dismissAllowingStateLoss lets it close even if the fragment state was saved while the
        // request ran.
        dismissAllowingStateLoss()
    }
}
