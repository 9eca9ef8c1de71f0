package app.room.mic2

import app.common.context.AppContextHolder
import app.room.api.requestRoomSuspend
import room.presenter.RoomAggregationPresenter
import app.util3.ServerClock
import club.dratenia.mgvoice.core.arouter.provider.usercenter.UserCenterManager
import club.dratenia.mgvoice.core.model.FullRoomBean
import club.dratenia.mgvoice.core.stat.torririx.TorririxStatReporter
import club.dratenia.mgvoice.m_room.model.RoomMicNotifyInfo
import club.dratenia.mgvoice.m_room.model.RoomMicResponse
import club.dratenia.mgvoice.m_room.room.mic.mic_container.MicContainerView
import eventbus.EventBus
import recharge.RechargeInfoCache

/**
 * Requests the mic slot at [index]; on success reports it and broadcasts the new mic info.
 */
suspend fun upToMic(index: Int, container: MicContainerView, upMicMode: Int) {
        val micInfo = container.micItems
        // An index past the list, or a slot whose mike_num is 0, does nothing: no report and no
        // request.
        if (index < micInfo.size && micInfo[index].roomMicBean.mike_num != 0) {
            val roomBean = container.roomInfo
            // With no roomInfo, the literal "null" is sent as the room id to both the report and
            // the request.
            val stringForProcess = roomBean?.id ?: "null"
            run {
                val arg = linkedMapOf(
                    "user_id" to UserCenterManager.getId(),
                    "room_id" to stringForProcess,
                    "event_process" to "process_call_http",
                )
                TorririxStatReporter.report(AppContextHolder.context, "torririx_up_mic_process", arg)
            }
            val mikeNum = micInfo[index].roomMicBean.mike_num
            val params = hashMapOf(
                "mike_num" to mikeNum
            )
            // A null response ends here with no success event; failures go to HttpFailureReporter
            // with this container and index.
            val response: RoomMicResponse? = requestRoomSuspend(
                stringForProcess,
                params, HttpFailureReporter(container, index))
            response?.let {
                EventBus.instance.post("room_behavior", "up_mic_success")
                RoomAggregationPresenter.lastDownMicAtMillis = ServerClock.getInstance().getElapsedMillis()
                run {
                    val arg1 = linkedMapOf(
                        "user_id" to UserCenterManager.getId(),
                        "room_id" to stringForProcess,
                        "event_process" to "process_http_success",
                    )
                    TorririxStatReporter.report(AppContextHolder.context, "torririx_up_mic_process", arg1)
                }
                val fullRoom = container.roomInfo
                // Only a FullRoomBean is stored in RechargeInfoCache, together with upMicMode.
                if(fullRoom is FullRoomBean) RechargeInfoCache.store(upMicMode, fullRoom)
                // The id is read again from roomInfo here, so it is null, not "null", when
                // roomInfo is missing by then.
                EventBus.instance.post("tag_mic_info_changed", RoomMicNotifyInfo(container.roomInfo?.id, it.micBeans))
            }
        }
}
