// Stand-in for the TRTC SDK's room engine, not served here: no audio or video; entering and
// leaving a room are reported to the listener on the main thread.
package com.tencent.trtc;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.liteav.beauty.TXBeautyManager;
import com.tencent.liteav.device.TXDeviceManager;
import com.tencent.rtmp.ui.TXCloudVideoView;

public class TRTCCloud extends DeprecatedTRTCCloud {
    private static TRTCCloud instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final TXDeviceManager deviceManager = new TXDeviceManager();
    private final TXBeautyManager beautyManager = new TXBeautyManager();
    private TRTCCloudListener listener;
    private TRTCCloudDef.TRTCParams roomParams;

    public static synchronized TRTCCloud sharedInstance(Context context) {
        if (instance == null) instance = new TRTCCloud();
        return instance;
    }

    public void setListener(TRTCCloudListener listener) {
        this.listener = listener;
    }

    /**
     * Unlike the SDK, no server is contacted: success is reported as the milliseconds until the
     * posted callback runs, at least 1, and a missing room or user id as -1.
     */
    public void enterRoom(TRTCCloudDef.TRTCParams params, int scene) {
        if (params == null || params.strRoomId == null || params.userId == null) {
            post(new Runnable() {
                @Override
                public void run() {
                    TRTCCloudListener l = listener;
                    if (l != null) l.onEnterRoom(-1);
                }
            });
            return;
        }
        roomParams = params;
        final long start = System.currentTimeMillis();
        post(new Runnable() {
            @Override
            public void run() {
                TRTCCloudListener l = listener;
                if (l != null) l.onEnterRoom(Math.max(1, System.currentTimeMillis() - start));
            }
        });
    }

    public void exitRoom() {
        if (roomParams == null) return;
        roomParams = null;
        post(new Runnable() {
            @Override
            public void run() {
                TRTCCloudListener l = listener;
                if (l != null) l.onExitRoom(0);
            }
        });
    }

    /**
     * No camera is opened and the view is left blank, yet onCameraDidReady is still posted, unlike
     * the SDK, which reports it only once capture has started.
     */
    public void startLocalPreview(boolean frontCamera, TXCloudVideoView view) {
        post(new Runnable() {
            @Override
            public void run() {
                TRTCCloudListener l = listener;
                if (l != null) l.onCameraDidReady();
            }
        });
    }

    /**
     * This and the other empty methods below capture, send, render or change nothing, unlike the
     * SDK.
     */
    public void stopLocalPreview() {
    }

    public void startLocalAudio(int quality) {
    }

    public void stopLocalAudio() {
    }

    public void startRemoteView(String userId, int streamType, TXCloudVideoView view) {
    }

    @Override
    public void stopRemoteView(String userId) {
    }

    public void muteRemoteVideoStream(String userId, int streamType, boolean mute) {
    }

    public void setLocalRenderParams(TRTCCloudDef.TRTCRenderParams params) {
    }

    public void setVideoEncoderRotation(int rotation) {
    }

    public void setVideoEncoderMirror(boolean mirror) {
    }

    public void setGSensorMode(int mode) {
    }

    public void setNetworkQosParam(TRTCCloudDef.TRTCNetworkQosParam param) {
    }

    public void setVideoEncoderParam(TRTCCloudDef.TRTCVideoEncParam param) {
    }

    public TXDeviceManager getDeviceManager() {
        return deviceManager;
    }

    public TXBeautyManager getBeautyManager() {
        return beautyManager;
    }

    private void post(Runnable task) {
        mainHandler.post(task);
    }
}
