/*
 * Records TRTC room lifecycle and first-frame timing stats for the call held by
 * OvoLogicCenter.currentLogic, and closes that call after an error or a room exit. Each callback
 * first resolves the current room id and skips its stat when no call logic is active. A successful
 * onEnterRoom stores the time that first-frame stats later subtract to get elapsed milliseconds.
 * The first local video frame also posts that elapsed time to the server. Error and exit callbacks
 * send a close event to the logic after a 2-second delay.
 */
package app.ovo.call

import android.os.Bundle
import app.common.withHttpResultContext
import app.ovo.stat.OvoCallApiProvider
import app.ovo.stat.OvoStat
import club.dratenia.mgvoice.core.model.ovo.OvoCloseEvent
import club.dratenia.mgvoice.core.stat.api.SalamStatManager
import club.dratenia.mgvoice.ovo.call.OvoLogicCenter
import club.dratenia.mgvoice.ovo.call.model.reportParams
import com.tencent.trtc.TRTCCloudListener
import kotlinx.coroutines.launch
import kotlinx.coroutines.delay
import storage.KeyValueStore

class TrtcStatListener : TRTCCloudListener(){
    /**
     * Set only when onEnterRoom reports a positive result; first-frame stats subtract it from the
     * current time, e.g. entering at 10,000 ms and a first audio frame at 10,850 ms gives 850.
     */
    private var enterRoomTime = 0L

    /**
     * Read once when the listener is built, defaulting to true, and passed with every timing stat;
     * later changes to the stored flag do not reach this instance.
     */
    private val showLocalVideo = KeyValueStore.getInstance("_ovo_").getBoolean("key_show_local_video", true)

    companion object{
        // Null when no call logic is active, which makes every stat below skip.
        fun currentRoomId():String? {
            return OvoLogicCenter.currentLogic?.roomId
        }
    }

    override fun onEnterRoom(result: Long) {
        currentRoomId()?.let{
            SalamStatManager.getInstance().statEvent(
                "torririxTrtcEnterRoom", mutableMapOf<String, Any?>(
                    "torririx_roomId" to it,
                    "torririx_isOk" to if (result > 0) "yes" else "no"
                )
            )
            // A result of zero or below is reported as "no" and leaves the previous enter time
            // unchanged.
            if(result > 0){
                enterRoomTime = System.currentTimeMillis()
            }
        }
    }

    override fun onError(errCode: Int, errMsg: String?, extInfo: Bundle?) {
        currentRoomId()?.let {
            SalamStatManager.getInstance().statEvent(
                "torririxTrtcErrorResult", mutableMapOf<String, Any?>(
                    "torririx_roomId" to it,
                    "torririx_errorCode" to errCode.toString(),
                    "torririx_errorSymbol" to (errMsg ?: "")
                )
            )
        }
        val logic = OvoLogicCenter.currentLogic
        if(logic != null && logic.roomId == currentRoomId()){
            logic.scope.launch {
                // The close runs 2000 ms later in the logic's own scope, so cancelling that scope
                // first drops it.
                delay(2000L)
                logic.handleEvent(OvoCloseEvent(closeReason = errMsg))
            }
        }
    }

    override fun onExitRoom(reason: Int) {
        currentRoomId()?.let {
            SalamStatManager.getInstance().statEvent("torririxTrtcExitRoom", mutableMapOf<String, Any?>(
                "torririx_roomId" to it,
                "torririx_isOk" to if(reason == 1) "no" else "yes"
            ))
        }

        val logic = OvoLogicCenter.currentLogic
        if(logic != null && logic.roomId == currentRoomId()){
            logic.scope.launch {
                delay(2000L)
                // Unlike onError, the close reason here is always the fixed string "trtc".
                logic.handleEvent(OvoCloseEvent(closeReason = "trtc"))
            }
        }
    }

    override fun onFirstAudioFrame(userId: String?) {
        currentRoomId()?.let {
            OvoStat.statTrtcApiResult(it, "onFirstAudioFrame", (System.currentTimeMillis() - enterRoomTime).toFloat(), showLocalVideo)
        }
    }

    override fun onFirstVideoFrame(userId: String?, streamType: Int, width: Int, height: Int) {
        // Frames with a null or empty user id send no stat.
        if(userId.isNullOrEmpty()){
            return
        }
        currentRoomId()?.let {
            OvoStat.statTrtcApiResult(it, "onFirstVideoFrame", (System.currentTimeMillis() - enterRoomTime).toFloat(), showLocalVideo)
        }
    }

    override fun onSendFirstLocalAudioFrame() {
        currentRoomId()?.let {
            OvoStat.statTrtcApiResult(it, "onSendFirstLocalAudioFrame", (System.currentTimeMillis() - enterRoomTime).toFloat(), showLocalVideo)
        }
    }

    override fun onSendFirstLocalVideoFrame(streamType: Int) {
        currentRoomId()?.let {
            OvoStat.statTrtcApiResult(it, "onSendFirstLocalVideoFrame", (System.currentTimeMillis() - enterRoomTime).toFloat(), showLocalVideo)
            // Inside this block, `it` is still the room id from the outer let, and reportParams is
            // given that id together with a freshly computed elapsed time.
            OvoLogicCenter.currentLogic?.let { logic ->
                logic.scope.launch {
                    withHttpResultContext {
                        OvoCallApiProvider.api.reportData(reportParams(it, (System.currentTimeMillis() - enterRoomTime).toFloat()))
                    }
                }
            }
        }
    }

    override fun onWarning(warningCode: Int, warningMsg: String?, extInfo: Bundle?) {
    }
}
