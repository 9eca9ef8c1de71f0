/*
 * Wraps one TRTCCloudListener so that the SDK's room, connection, audio, video, network and
 * publishing callbacks reaching this object are handed straight to it, in the same call and on the
 * same thread. Any callback not overridden here falls through the empty BaseTRTCCloudListener to
 * TRTCCloudListener's own method and never reaches the delegate. The delegate field is set once in
 * the constructor and is the only state the methods share. Subclasses may override the non-final
 * callbacks to see events before the delegate does, or instead of it.
 */
package taltevio;

import android.os.Bundle;

import com.tencent.trtc.TRTCCloudDef;
import com.tencent.trtc.TRTCCloudListener;

import java.util.ArrayList;

/**
 * Passes each callback, with its arguments unchanged, to delegate. Final methods cannot be
 * overridden, so those events always reach the delegate.
 */
public class ForwardingTRTCCloudListener  extends BaseTRTCCloudListener {
    /**
     * Public and final, so other code can read the wrapped listener but cannot replace it after
     * construction.
     */
    public final TRTCCloudListener delegate;

    /**
     * There is no null check here, so a null delegate fails only when the first callback arrives.
     */
    public ForwardingTRTCCloudListener(TRTCCloudListener delegate) {
        this.delegate = delegate;
    }

    @Override
    final public void onAudioRouteChanged(int i, int i2) {
        this.delegate.onAudioRouteChanged(i, i2);
    }

    /**
     * Non-final callbacks may be overridden to intercept events. An override that does not call
     * super stops forwarding that event.
     */
    @Override
    public void onCameraDidReady() {
        this.delegate.onCameraDidReady();
    }

    @Override
    final public void onConnectOtherRoom(String str, int i, String str2) {
        this.delegate.onConnectOtherRoom(str, i, str2);
    }

    /**
     * onConnectionLost and onConnectionRecovery can be overridden to track the link, but
     * onTryToReconnect, which comes between them, is final and always goes straight to the
     * delegate.
     */
    @Override
    public void onConnectionLost() {
        this.delegate.onConnectionLost();
    }

    @Override
    public void onConnectionRecovery() {
        this.delegate.onConnectionRecovery();
    }

    @Override
    final public void onDisConnectOtherRoom(int i, String str) {
        this.delegate.onDisConnectOtherRoom(i, str);
    }

    @Override
    public void onEnterRoom(long j) {
        this.delegate.onEnterRoom(j);
    }

    /**
     * The Bundle is handed over as the same object; an override that handles errors itself should
     * still call super if the delegate must see them.
     */
    @Override
    public void onError(int i, String str, Bundle bundle) {
        this.delegate.onError(i, str, bundle);
    }

    @Override
    public void onExitRoom(int i) {
        this.delegate.onExitRoom(i);
    }

    @Override
    public void onFirstAudioFrame(String str) {
        // Runs the inherited handler before forwarding, which most callbacks here do not do.
        super.onFirstAudioFrame(str);
        // The delegate only hears of the first audio frame after the inherited handler returns; if
        // that handler throws, this line is skipped.
        this.delegate.onFirstAudioFrame(str);
    }

    @Override
    public void onFirstVideoFrame(String str, int i, int i2, int i3) {
        this.delegate.onFirstVideoFrame(str, i, i2, i3);
    }

    @Override
    final public void onMicDidReady() {
        this.delegate.onMicDidReady();
    }

    /**
     * The quality list is passed by reference, so anything the delegate does to it changes the
     * same list the SDK supplied.
     */
    @Override
    public void onNetworkQuality(TRTCCloudDef.TRTCQuality tRTCQuality, ArrayList<TRTCCloudDef.TRTCQuality> arrayList) {
        this.delegate.onNetworkQuality(tRTCQuality, arrayList);
    }

    @Override
    final public void onRemoteUserEnterRoom(String str) {
        this.delegate.onRemoteUserEnterRoom(str);
    }

    @Override
    public void onRemoteUserLeaveRoom(String str, int i) {
        this.delegate.onRemoteUserLeaveRoom(str, i);
    }

    @Override
    public void onSendFirstLocalAudioFrame() {
        this.delegate.onSendFirstLocalAudioFrame();
    }

    @Override
    public void onSendFirstLocalVideoFrame(int streamType) {
        // Like onFirstAudioFrame, this runs the inherited handler first and then forwards.
        super.onSendFirstLocalVideoFrame(streamType);
        this.delegate.onSendFirstLocalVideoFrame(streamType);
    }

    @Override
    final public void onSpeedTest(TRTCCloudDef.TRTCSpeedTestResult tRTCSpeedTestResult, int i, int i2) {
        this.delegate.onSpeedTest(tRTCSpeedTestResult, i, i2);
    }

    @Override
    final public void onStartPublishing(int i, String str) {
        this.delegate.onStartPublishing(i, str);
    }

    @Override
    final public void onStopPublishing(int i, String str) {
        this.delegate.onStopPublishing(i, str);
    }

    @Override
    final public void onSwitchRole(int i, String str) {
        this.delegate.onSwitchRole(i, str);
    }

    @Override
    final public void onSwitchRoom(int i, String str) {
        this.delegate.onSwitchRoom(i, str);
    }

    @Override
    final public void onTryToReconnect() {
        this.delegate.onTryToReconnect();
    }

    @Override
    public void onUserVideoAvailable(String str, boolean z) {
        this.delegate.onUserVideoAvailable(str, z);
    }

    @Override
    public void onUserVoiceVolume(ArrayList<TRTCCloudDef.TRTCVolumeInfo> arrayList, int i) {
        this.delegate.onUserVoiceVolume(arrayList, i);
    }

    @Override
    public void onWarning(int warningCode, String warningMsg, Bundle extraInfo) {
        // Like onError, this passes the code, the message and the extra Bundle on unchanged, and a
        // subclass may override it.
        this.delegate.onWarning(warningCode, warningMsg, extraInfo);
    }
}
