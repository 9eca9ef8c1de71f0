/*
 * Handles the outcome of the audio permission request made before taking a mic seat. When granted,
 * it branches on the user's role in the room. Owner, admin and super get the manage-mic dialog.
 * Members join the seat unless it is locked. An empty role either goes up directly, joins the room
 * first, or sees a join-confirmation dialog. When denied, a toast explains that going up on mic
 * failed.
 */
package app.room.mic2

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import app.common.resource.ResourceHelper
import app.toast.ToastHelper
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.m_room.model.RoomMicBean
import club.dratenia.mgvoice.m_room.room.mic.ManageMicDialog
import club.dratenia.mgvoice.m_room.room.mic.mic_container.MicContainerView
import club.dratenia.mgvoice.m_room.room.room_info_dialog.JoinRoomConfirmDialog
import kotlinx.coroutines.launch
import logging.Logger
import torririx.statOperateMic

class MicContainerUpMicHandler(
    private val micContainer: MicContainerView,
    private val micBean: RoomMicBean,
    private val index: Int,
    private val reason: Int
) : (Boolean) -> Unit {
    override fun invoke(granted: Boolean) {
        if (granted) {
            // A null role, or any role string not listed below, falls through and nothing happens.
            when (micContainer.userInRoomInfo?.role) {
                "owner", "admin", "super" ->
                    micContainer.roomInfo?.let {
                        ManageMicDialog().apply {
                            arguments = Bundle().apply {
                                putParcelable("RoomMicBean", micBean)
                                putParcelable("RoomInfo", it)
                                // The reason code is handed to the dialog unchanged.
                                putInt("upMicReason", reason)
                            }
                        }
                            .show(micContainer.context as AppCompatActivity)
                    }
                "member" -> {
                    handleMemberUpMic()
                }
                "" -> {
                    // 普通游客
                    when {
                        // A locked seat is only logged, and no request or dialog follows.
                        micBean.is_locked -> Logger.log(ResourceHelper.getString(R.string.the_seat_is_locked))
                        micContainer.roomInfo?.is_tourist_on_mike == true -> {
                            // When the room allows tourists on mic, the request runs directly in
                            // the container's coroutine scope without joining the room.
                            micContainer.launch { upToMic(index, micContainer, reason) }
                        }
                        else -> {
                            micContainer.roomInfo?.let {
                                it.statOperateMic("unMemberF")
                            }
                            // Only an exact 0 counts as free. For example, a null room info or a
                            // null cost compares unequal to 0 and takes the dialog path.
                            if (micContainer.roomInfo?.gold_cost_for_member == 0) {
                                // 游客上麦免费，就直接上麦
                                micContainer.joinRoomThenUseMic(
                                        index,
                                        reason,
                                        micBean
                                )
                            } else {
                                // 不能加入麦位自由模式，只有游客权限时提示申请加入麦位
                                val activity = micContainer.context as? FragmentActivity ?: return
                                // Reason 1 opens the confirm dialog with type 1, and any other
                                // reason uses type 3. The reason itself is passed in both cases.
                                if (reason == 1) {
                                    JoinRoomConfirmDialog.newInstance(
                                        micContainer.userInRoomInfo,
                                        micContainer.roomInfo,
                                        1,
                                        reason,
                                    ).show(activity)
                                } else {
                                    JoinRoomConfirmDialog.newInstance(
                                        micContainer.userInRoomInfo,
                                        micContainer.roomInfo,
                                        3,
                                        reason,
                                    ).show(activity)
                                }
                            }
                        }
                    }
                }
            }
        } else {
            // The permission was refused, so no seat request is attempted.
            ToastHelper.makeTextToast(
                micContainer.context,
                R.string.room_audio_permission_denied_up_mic_failed
            ).show()
        }
    }

    /**
     * Members skip the tourist checks, and any unlocked seat is joined by position, with reason
     * passed before index.
     */
    private fun handleMemberUpMic() {
        when {
            micBean.is_locked -> Logger.log(ResourceHelper.getString(R.string.the_seat_is_locked))
            else -> micContainer.joinMicByPosition(reason, index, micBean)
        }
    }
}
