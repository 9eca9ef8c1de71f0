/*
 * Reacts to the result of a room-collect request started from a follow prompt. On success it
 * reports torririx_collectRoom with the room id, creator id, source name and way "suggest". It
 * then posts a RoomCollectInfo for the room on tag_room_collect, hides the follow button and calls
 * statClick on the message. On error it only prints and logs.
 */
package app.room.message

import android.view.View
import android.widget.ImageView
import club.dratenia.mgvoice.core.stat.api.SalamStatManager
import club.dratenia.mgvoice.m_room.model.RoomCollectInfo
import club.dratenia.mgvoice.m_room.model.message.RoomClientFollowMessage
import club.dratenia.mgvoice.m_room.room.RoomActivity
import eventbus.EventBus
import app.observer.BaseObserver
import logging.Logger
import app.common.fragment.FragmentUtils

class ClientFollowCallback constructor(
    private val message: RoomClientFollowMessage,
    private val imageView: ImageView
) :
    BaseObserver<Any>() {
    override fun onSuccess(t: Any) {
        val room = message.room
        val map = hashMapOf<String, Any?>(
            "torririx_roomId_var" to room.id,
            "torririx_hostId_var" to room.creator_id,
            "torririx_roomPos_var" to ((FragmentUtils.findActivity(imageView) as? RoomActivity)?.getRoomSourceName() ?: "unkown"),
            "torririx_collectWay_var" to "suggest",
        )
        SalamStatManager.getInstance().statEvent("torririx_collectRoom", map)

        EventBus.post("tag_room_collect", RoomCollectInfo(message.room.id, true))
        imageView.visibility = View.INVISIBLE
        message.statClick()
    }

    override fun onError(e: Throwable) {
        e.printStackTrace()
        Logger.log(e.message)
    }
}
