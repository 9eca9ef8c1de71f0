/*
 * Applies each call state from an observed stream to the owning CallVideoController and its shared
 * TRTC instance. A connected state starts audio, stores the stream config, builds room params and
 * enters the room, then sets encoder and beauty options; local preview starts when the camera flag
 * is set or the cost source does not match. Closing and closed states release the controller, and
 * a closed state also shows a status on the call view. Called and dialing states change nothing.
 */
package app.ovo.call

import android.content.Context
import app.common.context.AppContextHolder
import ovo.call.flow.OvoCallUtil
import club.dratenia.mgvoice.core.arouter.provider.usercenter.UserCenterManager
import club.dratenia.mgvoice.core.model.ovo.OvoCloseEvent
import club.dratenia.mgvoice.core.model.ovo.OvoConnectedEvent
import club.dratenia.mgvoice.ovo.call.model.OvoState
import club.dratenia.mgvoice.ovo.call.model.StreamConf
import club.dratenia.mgvoice.ovo.call.model.streamConf
import com.tencent.trtc.TRTCCloudDef

class CallStateHandler(val owner: CallVideoController) : Function1<OvoState<*>, Unit> {
    override fun invoke(state: OvoState<*>) {
        val controller: CallVideoController = owner
        val callView: TrtcCallController.CallView = controller.callView

        if (state is OvoState.OvoCalledState) {
            return  // Ignore
        }

        if (state is OvoState.OvoClosingState) {
            controller.release()
            return
        }

        // Order matters here: streamConf is stored and buildRoomParams runs before enterRoom reads
        // controller.roomParams.
        if (state is OvoState.OvoConnectedState) {
            val streamConf: StreamConf = state.event.streamConf()
            if (controller.cameraReady) {
                controller.trtcCloud?.startLocalPreview(controller.cameraFront, callView.localView)
            }

            val context: Context = AppContextHolder.context

            controller.trtcCloud?.startLocalAudio(2)
            controller.streamConf = streamConf
            controller.buildRoomParams()

            controller.trtcCloud?.enterRoom(controller.roomParams, streamConf.streamType)

            val resolution = 104
            val param2 = TRTCCloudDef.TRTCVideoEncParam()
            param2.videoResolution = resolution
            param2.videoFps = 10
            param2.videoBitrate = 400
            param2.videoResolutionMode = TRTCCloudDef.TRTC_VIDEO_RESOLUTION_MODE_PORTRAIT
            param2.minVideoBitrate = 150

            controller.trtcCloud?.setVideoEncoderParam(param2)
            val currentUser = UserCenterManager.getUser()
            // With no signed-in user the levels for female apply, so for example female or unknown
            // gets beauty 9, whiteness 5 and ruddy 2, and others get 5, 1 and 0.
            val isFemale = currentUser?.isFemale() ?: true

            // 设置美颜,美白,ruddy
            controller.trtcCloud?.beautyManager?.apply {
                setBeautyStyle(TRTCCloudDef.TRTC_BEAUTY_STYLE_SMOOTH)

                val beautyLevel = if (isFemale) 9F else 5F
                setBeautyLevel(beautyLevel)

                val whitenessLevel = if (isFemale) 5F else 1F
                setWhitenessLevel(whitenessLevel)

                val ruddyLevel = if(isFemale) 2F else 0F
                setRuddyLevel(ruddyLevel)
            }
            // Precondition: the event must be an OvoConnectedEvent, or this cast throws
            // ClassCastException after the room has already been entered.
            val connectedEvent = state.event as OvoConnectedEvent

            val match = OvoCallUtil.isCostSourceMatch(connectedEvent, connectedEvent.costSrc)
            // On a cost-source mismatch the camera is forced on whatever the stored choice was,
            // and localVideoState is updated, but unlike switchCamera the preference is not
            // written.
            if (!match) {
                controller.cameraReady = true
                controller.trtcCloud?.startLocalPreview(controller.cameraFront, callView.localView)
                controller.localVideoState.value = controller.cameraReady
            }


        } else if (!(state is OvoState.OvoDialedAndWaitState
                    || state is OvoState.OvoDialingState
                    || state is OvoState.OvoReverseDialBeforeState
                    || state is OvoState.OvoReverseDialingState)
        ) {
            // Release is guarded by its released flag, so after a closing state this call does
            // nothing more; an event that is not an OvoCloseEvent shows code 0 with no reason.
            if (state is OvoState.OvoClosedState) {
                controller.release()

                val event: Any? = state.event
                if (event is OvoCloseEvent) {
                    callView.showStatus(event.closeCode, event.closeReason)
                } else {
                    callView.showStatus(0, "")
                }
            }
        }
        return
    }
}
