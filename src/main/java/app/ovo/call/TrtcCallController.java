/*
 * Holds the state of a TRTC video call: room parameters, camera facing and readiness, and whether
 * the other party's video is on. The nested listener calls its superclass for each SDK event and
 * then updates that state, routing the own user's video to the local view and the other user's
 * video to the remote view. Room parameters are cleared when entering fails or the room is exited,
 * and rebuilt from streamConf after a successful entry.
 */
package app.ovo.call;

import android.os.Bundle;
import android.text.TextUtils;

import club.dratenia.mgvoice.ovo.call.model.StreamConf;

import com.tencent.liteav.device.TXDeviceManager;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tencent.trtc.DeprecatedTRTCCloud;
import com.tencent.trtc.TRTCCloud;
import com.tencent.trtc.TRTCCloudDef;
import com.tencent.trtc.TRTCCloudListener;

import ui.presenter.BaseView;

import taltevio.ForwardingTRTCCloudListener;

public abstract class TrtcCallController {

    public boolean cameraFront;
    public StreamConf streamConf;
    public TRTCCloudDef.TRTCParams roomParams;
    public TRTCCloud trtcCloud;
    public boolean cameraReady;
    public CallView callView;
    public boolean otherVideoOn;

    public interface CallView extends BaseView {
        void showStatus(int statusRes, String message);
        TXCloudVideoView getRemoteView();
        TXCloudVideoView getLocalView();
    }

    /**
     * Flips the stored facing even when no TRTC instance exists, so the flag keeps the wanted
     * side; the device is switched only when both cloud and device manager are present.
     */
    public final void toggleCamera() {
        boolean front = (cameraFront = !cameraFront);
        TRTCCloud cloud = trtcCloud;
        if (cloud == null) return;
        TXDeviceManager mgr = cloud.getDeviceManager();
        if (mgr != null) mgr.switchCamera(front);
    }

    /**
     * With no stream config the existing params are left as they are; otherwise a new params
     * object replaces them.
     */
    public final void buildRoomParams() {
        StreamConf conf = streamConf;
        if (conf == null) return;
        TRTCCloudDef.TRTCParams params = new TRTCCloudDef.TRTCParams();
        params.sdkAppId = conf.getSdkAppId();
        params.userId = conf.getUserId();
        params.strRoomId = conf.getRoomId();
        params.userSig = conf.getUserSig();
        params.streamId = conf.getStreamId();
        roomParams = params;
    }

    /**
     * Each override calls the superclass first, then changes the owning controller's state.
     */
    public static final class RoomListener extends ForwardingTRTCCloudListener {

        public final CallVideoController session;

        public RoomListener(CallVideoController owner, TRTCCloudListener listener) {
            super(listener);
            session = owner;
        }

        @Override
        public final void onError(int errCode, String errMsg, Bundle extraInfo) {
            super.onError(errCode, errMsg, extraInfo);
            // camera related errors mark the camera as not ready
            switch (errCode) {
                // These four codes are treated as camera failures; other errors leave cameraReady
                // unchanged.
                case -1316: case -1315: case -1314: case -1301:
                    session.cameraReady = false;
                    break;
            }
        }

        @Override
        public final void onEnterRoom(long result) {
            super.onEnterRoom(result);
            // A negative result means entering failed, so params are dropped; on success they are
            // built only if absent.
            if (result < 0) session.roomParams = null;
            else if (session.roomParams == null) session.buildRoomParams();
        }

        @Override
        public final void onExitRoom(int reason) {
            super.onExitRoom(reason);
            session.roomParams = null;
        }

        @Override
        public final void onCameraDidReady() {
            super.onCameraDidReady();
            session.cameraReady = true;
        }

        @Override
        public final void onUserVideoAvailable(String userId, boolean available) {
            super.onUserVideoAvailable(userId, available);
            TrtcCallController controller = session;
            CallView v = controller.callView;
            StreamConf conf = controller.streamConf;
            if (conf == null) return;
            // A user matching neither id is ignored; if both ids equal userId, the own-user branch
            // wins.
            boolean isMe = TextUtils.equals(conf.getUserId(), userId);
            boolean isOther = TextUtils.equals(conf.getOtherId(), userId);
            if (isMe) {
                if (available) {
                    TXCloudVideoView view = v.getLocalView();
                    TRTCCloud cloud = controller.trtcCloud;
                    // The own user's stream is drawn in the local view, and its becoming
                    // unavailable stops nothing here.
                    if (cloud != null) cloud.startRemoteView(userId, TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG, view);
                }
            } else if (isOther) {
                controller.otherVideoOn = available;
                if (available) {
                    TXCloudVideoView view = v.getRemoteView();
                    TRTCCloud cloud = controller.trtcCloud;
                    if (cloud != null) cloud.startRemoteView(userId, TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG, view);
                } else {
                    DeprecatedTRTCCloud cloud = controller.trtcCloud;
                    if (cloud != null) cloud.stopRemoteView(userId);
                }
            }
        }

        @Override
        public final void onRemoteUserLeaveRoom(String userId, int reason) {
            super.onRemoteUserLeaveRoom(userId, reason);
            StreamConf conf = session.streamConf;
            // With no config the comparison is against null, so the other user's view is stopped
            // only for a null userId.
            if (TextUtils.equals(conf == null ? null : conf.getOtherId(), userId)) {
                session.otherVideoOn = false;
                DeprecatedTRTCCloud cloud = session.trtcCloud;
                if (cloud != null) cloud.stopRemoteView(userId);
            }
        }
    }
}
