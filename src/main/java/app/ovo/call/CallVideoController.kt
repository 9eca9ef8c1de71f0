/*
 * Holds the call's TRTC instance and the user's video toggles. The constructor configures the
 * shared instance (listener, render, encoder rotation and mirror, network QoS) and restores two
 * toggles from a key-value store, seeding three LiveData fields for observers. startCall flips
 * remote video, stopCall swaps the two video containers, and switchCamera flips local preview; the
 * two stored toggles are saved on each flip. release tears the room down once, and
 * CallStateHandler, wrapped by ObserverAdapter, calls it on closing and closed states.
 */
package app.ovo.call

import android.content.Context
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.ovo.call.model.OvoState
import com.tencent.rtmp.ui.TXCloudVideoView
import com.tencent.trtc.TRTCCloud
import com.tencent.trtc.TRTCCloudDef
import kotlin.jvm.internal.FunctionAdapter
import storage.KeyValueStore
import toast.ToastUtil

class CallVideoController(
        context: Context,
        callView: TrtcCallController.CallView
) : TrtcCallController(), CallHost {
    /**
     * NONE mode adds no locking, so the store must only be reached from one thread; it is opened
     * on first use.
     */
    val prefsLazy = lazy(LazyThreadSafetyMode.NONE) { KeyValueStore.getInstance("_ovo_") }
    var released: Boolean = false
    var viewsSwapped: Boolean = false
    var remoteVideoEnabled: Boolean

    val remoteVideoState: MutableLiveData<Boolean>
    val localVideoState: MutableLiveData<Boolean>
    val viewsSwappedState: MutableLiveData<Boolean>

    /**
     * Kept as a field so release can leave it as the only listener on the shared instance.
     */
    private val statListener = TrtcStatListener()

    init {
        this.callView = callView

        val cloud = TRTCCloud.sharedInstance(context)
        cloud.setListener(TrtcCallController.RoomListener(this, statListener))
        val params = TRTCCloudDef.TRTCRenderParams()
        params.fillMode = 0
        params.mirrorType = 0
        params.rotation = TRTCCloudDef.TRTC_VIDEO_ROTATION_0
        cloud.setLocalRenderParams(params)
        cloud.setVideoEncoderRotation(TRTCCloudDef.TRTC_VIDEO_ROTATION_0)
        cloud.setVideoEncoderMirror(true)
        cloud.setGSensorMode(0)
        val param = TRTCCloudDef.TRTCNetworkQosParam()
        param.preference = 1
        param.controlMode = 1
        cloud.setNetworkQosParam(param)
        trtcCloud = cloud

        cameraFront = true
        // Missing keys default to true, so a first call starts with local preview and remote video
        // shown.
        cameraReady = prefsLazy.value.getBoolean("key_show_local_video", true)
        otherVideoOn = true
        remoteVideoEnabled = prefsLazy.value.getBoolean("key_show_opposite_video", true)

        // The LiveData fields are seeded after the preferences are read, so observers first see
        // the stored values.
        remoteVideoState = MutableLiveData(remoteVideoEnabled)
        localVideoState = MutableLiveData(cameraReady)
        viewsSwappedState = MutableLiveData(viewsSwapped)
    }

    override fun getLocalView(): TXCloudVideoView {
        return callView.remoteView
    }

    override fun getRemoteView(): TXCloudVideoView {
        return callView.localView
    }

    override fun getLifecycleOwner(): MutableLiveData<Boolean> {
        return localVideoState
    }

    /**
     * Flips remote video: the old value is the mute flag, so enabled true becomes false and the
     * stream is muted. When the other side's video is off, the closed message shows whichever way
     * it flips.
     */
    override fun startCall() {
        val isRemoteVideoEnabled = this.remoteVideoEnabled
        remoteVideoEnabled = !isRemoteVideoEnabled

        val streamConf = streamConf
        if (streamConf != null) {
            val otherId = streamConf.otherId
            // Before connection, or with an empty otherId, no mute call is made, yet the flag,
            // LiveData and preference still flip.
            if (!TextUtils.isEmpty(otherId)) {
                trtcCloud?.muteRemoteVideoStream(otherId, 0, isRemoteVideoEnabled)
            }
        }

        remoteVideoState.value = remoteVideoEnabled
        prefsLazy.value.putBoolean("key_show_opposite_video", remoteVideoEnabled)
        ToastUtil.show(
                if (otherVideoOn) {
                    if (remoteVideoEnabled) R.string.show_remote_canvas else R.string.mute_remote_canvas
                } else{
                    R.string.remote_canvas_closed
                })
    }

    /**
     * Swaps the layout params of the two views' parents and clears their translations. When
     * swapped, the remote view's container is raised to elevation 1 and the local one's lowered to
     * -1; otherwise both return to 0.
     */
    override fun stopCall() {
        viewsSwapped = !viewsSwapped
        viewsSwappedState.value = viewsSwapped

        val remoteView = callView.localView
        val localView = callView.remoteView
        val parent = remoteView.parent as? View
        val parent2 = localView.parent as? View
        // If either view has no View parent, only the flag and its LiveData change.
        if (parent != null && parent2 != null) {
            val remoteLayoutParams = parent.layoutParams
            val localLayoutParams = parent2.layoutParams

            parent2.layoutParams = remoteLayoutParams
            parent.layoutParams = localLayoutParams

            parent2.translationX = 0f
            parent2.translationY = 0f
            parent.translationX = 0f
            parent.translationY = 0f

            parent2.elevation = if (viewsSwapped) 1.0f else 0.0f
            parent.elevation = if (viewsSwapped) -1.0f else 0.0f
        }
    }

    /**
     * Flips local preview on or off with the current cameraFront; it never changes which camera is
     * used.
     */
    override fun switchCamera() {
        if (cameraReady) {
            cameraReady = false
            trtcCloud?.stopLocalPreview()
        } else {
            cameraReady = true
            trtcCloud?.startLocalPreview(cameraFront, callView.localView)
        }
        localVideoState.value = cameraReady
        prefsLazy.value.putBoolean("key_show_local_video", cameraReady)
    }

    /**
     * The released flag makes repeat calls no-ops; preview and audio stop before exitRoom.
     */
    fun release() {
        if (released) {
            return
        }
        released = true
        cameraReady = false
        trtcCloud?.stopLocalPreview()
        trtcCloud?.stopLocalAudio()
        trtcCloud?.exitRoom()
        // Only the stat listener, which holds no view, stays on the shared instance for the exit.
        trtcCloud?.setListener(statListener)
        roomParams = null
    }

    /**
     * Equality and hash follow the wrapped handler, so two adapters around the same handler match
     * when a LiveData looks up an observer.
     */
    class ObserverAdapter(val handler: CallStateHandler) : Observer<OvoState<*>>, FunctionAdapter {
        override fun getFunctionDelegate(): Function1<*, *> {
            return handler
        }

        override fun onChanged(value: OvoState<*>) {
            handler.invoke(value)
        }

        override fun equals(other: Any?): Boolean {
            return if (other !is Observer<*> || other !is FunctionAdapter) false else handler == other.getFunctionDelegate()
        }

        override fun hashCode(): Int {
            return handler.hashCode()
        }
    }
}
