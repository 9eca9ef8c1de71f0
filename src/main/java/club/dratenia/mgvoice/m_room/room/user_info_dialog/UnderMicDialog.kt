/*
 * Centered confirmation dialog that takes a user off the mic in a room. initViews fills the
 * description with the name from currentUserLazy, closes on cancel and launches kickDownMic on
 * lifecycleScope on confirm. kickDownMic sends that user's id with the room request. A non-null
 * response is broadcast on EventBus under "tag_mic_info_changed" with the new mic list, recorded
 * through statOperateMic, and closes the dialog; the manage action is reported either way.
 */
package club.dratenia.mgvoice.m_room.room.user_info_dialog

import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import app.room.api.requestRoomWithCallback
import eventbus.EventBus
import club.dratenia.lib_ui.widget.dialog.BaseDialogFragment
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.widget.DrawableButton
import club.dratenia.mgvoice.m_room.model.RoomMicNotifyInfo
import app.room.adapter.ArgumentProvider
import app.room.adapter.InRoomInfoProvider
import app.room.adapter.UnderMicCurrentUserInitializer
import app.room.adapter.UnderMicDialogErrorHandler
import kotlinx.coroutines.launch
import torririx.statOperateMic
import club.dratenia.mgvoice.core.model.FullRoomBean
import app.room.stat.ManageUserStat
import com.blankj.utilcode.util.ScreenUtils

/**
 * 用户下麦确认弹窗
 */
class UnderMicDialog : BaseDialogFragment() {


    /**
     * Arguments are read lazily on first use; currentUserLazy supplies both the name shown and the
     * id sent.
     */
    val currentUserLazy = lazy(UnderMicCurrentUserInitializer(this, 0))
    val roomLazy = lazy(ArgumentProvider(this, 0) as () -> FullRoomBean)
    val targetUserInfoLazy = lazy( InRoomInfoProvider(this) )

    override fun getLayoutId(): Int = R.layout.dialog_under_mic_confirm

    override fun initViews(view: View?) {
        view?.findViewById<TextView>(R.id.under_mic_desc)?.apply {
            // The format string receives exactly one argument, the user's name.
            text = String.format(
                getString(R.string.room_under_the_mic_desc),
                currentUserLazy.value.name
            )
        }
        view?.findViewById<DrawableButton>(R.id.under_mic_cancel)?.setOnClickListener {
            dismiss()
        }
        view?.findViewById<DrawableButton>(R.id.under_mic_confirm)?.setOnClickListener {
                lifecycleScope.launch { kickDownMic() }
        }
    }

    internal suspend fun kickDownMic() {
        roomLazy.value.let {
            val roomId = it.id.toString()
            val targetUserId = currentUserLazy.value.id
            val params = hashMapOf(Pair("user_id", targetUserId))
            // A null response skips the block below, so no event is posted and the dialog stays
            // open; UnderMicDialogErrorHandler is given this dialog.
            val response = requestRoomWithCallback(
                roomId,
                params,
                UnderMicDialogErrorHandler(this)
            )
            response?.let { roomMicResponse ->
                EventBus.instance.post(
                    "tag_mic_info_changed",
                    RoomMicNotifyInfo(it.id, roomMicResponse.micBeans)
                )
                it.statOperateMic("paDownS")
                dismiss()
            }
            // The action is reported after both outcomes, with the room's creator_id and the
            // target UserInRoomInfo.
            ManageUserStat.reportManageAction(
                it.id,
                it.creator_id,
                targetUserInfoLazy.value,
                currentUserLazy.value.id,
                "kickDownMic"
            )
        }
    }

    /**
     * Three quarters of the screen width, truncated: a 1080-pixel screen gives 810.
     */
    override fun getWidthLayout(): Int = (ScreenUtils.getScreenWidth() * 0.75).toInt()
    override fun getHeightLayout(): Int = WindowManager.LayoutParams.WRAP_CONTENT
    override fun getGravity(): Int = Gravity.CENTER

}
