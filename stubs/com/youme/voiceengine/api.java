// Stand-in for the YouMe voice engine, not served here: no audio; it keeps the channel state and
// reports init, joined and left to the registered callback on the main thread.
package com.youme.voiceengine;

import android.os.Handler;
import android.os.Looper;

import java.util.HashSet;

public class api {
    // Event codes in the order of the engine's event list (init ok 0, joined 2, left all 5).
    public static final int EVENT_INIT_OK = 0;
    public static final int EVENT_JOIN_OK = 2;
    public static final int EVENT_LEAVED_ALL = 5;
    public static final int ERROR_SUCCESS = 0;
    public static final int ERROR_WRONG_STATE = -7;

    private static YouMeCallBackInterface callback;
    private static boolean inited;
    private static final HashSet<String> channels = new HashSet<>();
    private static int userRole;
    private static int volume = 100;
    private static boolean microphoneMute = true;
    private static String backgroundMusic;
    private static String tokenV3;

    public static synchronized void SetCallback(YouMeCallBackInterface cb) {
        callback = cb;
    }

    /**
     * The key, secret and region are ignored and init always reports success, where the engine
     * would check them.
     */
    public static synchronized int init(String appKey, String appSecret, int serverRegionId, String extServerRegionName) {
        inited = true;
        report(EVENT_INIT_OK, ERROR_SUCCESS, "", null);
        return ERROR_SUCCESS;
    }

    public static synchronized int setTokenV3(String token, long timestamp) {
        tokenV3 = token;
        return ERROR_SUCCESS;
    }

    public static synchronized boolean isInited() {
        return inited;
    }

    /**
     * Nothing connects, unlike the engine: once init has run, the join succeeds at once and the
     * joined event is posted to the main thread.
     */
    public static synchronized int joinChannelSingleMode(String userId, String roomId, int role, boolean autoRecv) {
        if (!inited) return ERROR_WRONG_STATE;
        channels.clear();
        channels.add(roomId);
        userRole = role;
        report(EVENT_JOIN_OK, ERROR_SUCCESS, roomId, userId);
        return ERROR_SUCCESS;
    }

    public static synchronized int leaveChannelAll() {
        if (!inited) return ERROR_WRONG_STATE;
        channels.clear();
        backgroundMusic = null;
        report(EVENT_LEAVED_ALL, ERROR_SUCCESS, "", null);
        return ERROR_SUCCESS;
    }

    public static synchronized boolean isInChannel(String roomId) {
        return channels.contains(roomId);
    }

    public static synchronized boolean isJoined() {
        return !channels.isEmpty();
    }

    public static synchronized int pauseChannel() {
        if (channels.isEmpty()) return ERROR_WRONG_STATE;
        return ERROR_SUCCESS;
    }

    public static synchronized int resumeChannel() {
        if (channels.isEmpty()) return ERROR_WRONG_STATE;
        return ERROR_SUCCESS;
    }

    public static synchronized int getUserRole() {
        return userRole;
    }

    public static synchronized int setUserRole(int role) {
        userRole = role;
        return ERROR_SUCCESS;
    }

    public static synchronized boolean getMicrophoneMute() {
        return microphoneMute;
    }

    public static synchronized void setMicrophoneMute(boolean mute) {
        microphoneMute = mute;
    }

    /**
     * This and the other empty setters below do nothing here, while the engine applies them to its
     * audio.
     */
    public static void setSpeakerMute(boolean mute) {
    }

    public static synchronized int getVolume() {
        return volume;
    }

    public static synchronized void setVolume(int value) {
        volume = value;
    }

    /**
     * No file is opened or played, unlike the engine; only the path is kept, for the pause, resume
     * and stop checks.
     */
    public static synchronized int playBackgroundMusic(String path, boolean repeat) {
        if (path == null || path.isEmpty()) return ERROR_WRONG_STATE;
        backgroundMusic = path;
        return ERROR_SUCCESS;
    }

    public static synchronized int pauseBackgroundMusic() {
        if (backgroundMusic == null) return ERROR_WRONG_STATE;
        return ERROR_SUCCESS;
    }

    public static synchronized int resumeBackgroundMusic() {
        if (backgroundMusic == null) return ERROR_WRONG_STATE;
        return ERROR_SUCCESS;
    }

    public static synchronized int stopBackgroundMusic() {
        if (backgroundMusic == null) return ERROR_WRONG_STATE;
        backgroundMusic = null;
        return ERROR_SUCCESS;
    }

    public static void setBackgroundMusicVolume(int value) {
    }

    public static void setHeadsetMonitorOn(boolean micEnabled, boolean bgmEnabled) {
    }

    public static void setMicLevelCallback(int maxLevel) {
    }

    public static void setReleaseMicWhenMute(boolean enabled) {
    }

    public static void setUseMobileNetworkEnabled(boolean enabled) {
    }

    public static void setVadCallbackEnabled(boolean enabled) {
    }

    private static void report(final int eventType, final int errorCode, final String roomId, final Object param) {
        final YouMeCallBackInterface cb = callback;
        if (cb == null) return;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                cb.onEvent(eventType, errorCode, roomId, param);
            }
        });
    }
}
