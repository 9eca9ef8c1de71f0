/*
 * Requests the seat at the given index with auto_up_mike set to 1. On a non-null result it records
 * the auto-mic tag as a mic stat, posts the auto-mic value sticky, and posts the new seat list and
 * a success behavior event.
 */
package app.room.mic2

import app.room.api.upMic
import app.common.withHttpContext
import club.dratenia.mgvoice.core.model.AutoUseMic
import club.dratenia.mgvoice.m_room.model.RoomMicNotifyInfo
import club.dratenia.mgvoice.m_room.room.mic.mic_container.MicContainerView
import eventbus.EventBus
import kotlinx.coroutines.CoroutineScope
import torririx.statOperateMic

//用于请求自动上麦，仅上麦

suspend fun autoUpMic(
    coroutineScope: CoroutineScope,
    micContainer: MicContainerView,
    index: Int,
    autoUseMic: AutoUseMic
) {
    val mikeNum = micContainer.micItems[index].roomMicBean.mike_num
    // Seat number 0 is skipped, so no request is made and the running flag is left untouched.
    if (mikeNum == 0) return
    val roomId = micContainer.roomInfo?.id.toString()
    val params = hashMapOf<String, Int>()
    params["auto_up_mike"] = 1
    params["mike_num"] = mikeNum
    val result = withHttpContext({ upMic(roomId, params) }, IgnoreHttpError(coroutineScope))
    // The running flag is cleared whether the request returned a result or null.
    micContainer.autoUpMicRunning = false
    // Only a non-null result leads to the stat and the three events below.
    if (result != null) {
        autoUseMic.tag?.let {
            micContainer.roomInfo?.let { it1 -> it1.statOperateMic(it) }
        }
        // This is a sticky post, unlike the two plain posts after it.
        EventBus.instance.postSticky("tag_room_auto_use_mic", autoUseMic)
        EventBus.instance.post(
            "tag_mic_info_changed",
            RoomMicNotifyInfo(micContainer.roomInfo?.id, result.micBeans)
        )
        EventBus.instance.post("room_behavior", "up_mic_success")
    }

}
