package roommic

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import app.common.resource.ResourceHelper
import app.toast.ToastHelper
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.m_room.model.RoomMicBean
import club.dratenia.mgvoice.m_room.room.mic.ManageMicDialog
import club.dratenia.mgvoice.m_room.room.mic.mic_container.MicContainerView
import io.reactivex.functions.Consumer
import logging.Logger

/**
 * The audio permission result of a tap on an empty seat. Denied: a toast. Granted: a manager gets
 * the seat's manage dialog; a visitor who has not joined the room joins it first (which replays the
 * tap); a member takes the seat unless it is locked.
 */
class UseMicPermissionConsumer(
    private val container: MicContainerView,
    private val bean: RoomMicBean,
    private val index: Int,
    private val clickSource: Int
) : Consumer<Boolean> {
    override fun accept(granted: Boolean) {
        if (!granted) {
            ToastHelper.makeTextToast(container.context, R.string.room_audio_permission_denied_up_mic_failed).show()
            return
        }
        when (container.userInRoomInfo?.role) {
            "owner", "admin", "super" -> {
                val roomInfo = container.roomInfo ?: return
                val activity = container.context as? FragmentActivity ?: return
                ManageMicDialog().apply {
                    arguments = Bundle().apply {
                        putParcelable("RoomMicBean", bean)
                        putParcelable("RoomInfo", roomInfo)
                        putInt("upMicReason", clickSource)
                    }
                }.show(activity)
            }
            null, "" -> container.joinRoomThenUseMic(index, clickSource, bean)
            else -> if (bean.is_locked) {
                Logger.log(ResourceHelper.getString(R.string.the_seat_is_locked))
            } else {
                container.joinMicByPosition(clickSource, index, bean)
            }
        }
    }
}
