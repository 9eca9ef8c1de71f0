/*
 * Handles the outcome of the follow-room request. On success it shows the follow-success string,
 * marks the room collected and hides the follow image. It then reports a statistics event and
 * posts the collect state on the event bus. On error it shows a network-unavailable message and
 * shows the image again.
 */
package app.room2

import android.view.View
import android.widget.ImageView
import app.common.fragment.FragmentUtils
import app.common.resource.ResourceHelper
import app.observer.BaseObserver
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.stat.api.SalamStatManager
import club.dratenia.mgvoice.m_room.model.RoomCollectInfo
import club.dratenia.mgvoice.m_room.room.RoomActivity
import club.dratenia.mgvoice.m_room.room.widget.RoomInfoView
import eventbus.EventBus
import logging.Logger
import java.util.HashMap

class FollowRoomCallback(
    private val roomInfoView: RoomInfoView,
    private val imageView: ImageView
) : BaseObserver<Any>() {
    
    override fun onSuccess(response: Any) {
        Logger.show(ResourceHelper.getString2(R.string.follow_success), *arrayOf<Any>())
        roomInfoView.collected = true
        imageView.setVisibility(View.GONE)
        
        val room = roomInfoView.room
        if (room != null) {
            // The statistics event is sent only when the view has a room, carrying its id, its
            // creator and the source page.
            val params = HashMap<String, Any?>()
            params["torririx_roomId_var"] = room.id
            params["torririx_hostId_var"] = room.creator_id
            
            val activity = FragmentUtils.findActivity(roomInfoView)
            val roomActivity = activity as? RoomActivity
            // The source name comes from the hosting RoomActivity. Any other activity, or none,
            // reports the literal "unkown".
            params["torririx_roomPos_var"] = if (roomActivity != null) roomActivity.getRoomSourceName() else "unkown"
            params["torririx_collectWay_var"] = "roomMess"
            
            SalamStatManager.getInstance().statEvent("torririx_collectRoom", params)
        }
        
        // The event is posted even without a room, with an empty id in that case. The collected
        // state is always true here because it was just set.
        val roomId = roomInfoView.room?.id ?: ""
        val isCollected = roomInfoView.collected
        EventBus.instance.post("tag_room_collect", RoomCollectInfo(roomId, isCollected))
    }
    
    override fun onError(error: Throwable) {
        error.printStackTrace()
        val errorMsg = roomInfoView.getResources().getString(R.string.notice_network_unavailable)
        Logger.show(errorMsg, *arrayOf<Any>())
        imageView.setVisibility(View.VISIBLE)
    }
}
