/*
 * Connects the app to a third-party voice engine through its static api and tracks whether that
 * engine is ready to join rooms. The constructor registers eventListener and starts the engine.
 * The base handler turns every engine event into an EventInfo on the EventBus. The manager's own
 * override then sets readiness, retries a stored join, applies role audio settings and reports
 * results. joinAsAudience and joinAsSpeaker store a per-room callback, then either reconfigure an
 * existing channel or join through joinChannelInternal. Outcomes reach callers through
 * notifyJoined and notifyError, keyed by room id. sdkReady is guarded by the instance lock and
 * callbacks by the class lock.
 */
package app.socket;

import android.media.AudioManager;
import android.text.TextUtils;


import com.youme.voiceengine.MemberChange;
import com.youme.voiceengine.YouMeCallBackInterface;
import com.youme.voiceengine.api;

import java.util.HashMap;

import storage.KeyValueStore;

import app.codes.CodeTable;
import com.blankj.utilcode.util.ThreadUtils;
import eventbus.EventBus;
import app.chat.view.UiUtilsKt;
import app.common.context.AppContextHolder;
import app.net.ApiHostProvider;
import app.log.LogFormat;
import app.provider.AudioHelper;
import app.result.EventInfo;
import app.result.ResultCallback;

/**
 * Shared as the single instance in InstanceHolder. Several methods are also called from engine
 * callbacks, so the fields below are read and written from more than one thread.
 */
public final class YouMeManager {
    public YouMeCallbackHandler listener;

    /**
     * Holds at most one join that failed while the engine was not ready. A newer failure
     * overwrites it. Event 0 retries it and clears it only if that retry succeeds.
     */
    public PendingJoin pendingJoin;
    /**
     * Built once, when the manager is constructed, from the application context. adjustVolume
     * reads its audioManager, which may be null.
     */
    public AudioHelper audioHelper = new AudioHelper(AppContextHolder.context);
    /**
     * Written under the instance lock by setSdkReady and by event 1. It is volatile as well, but
     * isReady still reads it under the same lock.
     */
    public volatile boolean sdkReady = false;
    /**
     * Keyed by room id, at most one callback per room; a later join for the same room replaces the
     * earlier callback. Guarded by the YouMeManager.class lock.
     */
    public final HashMap<String, ResultCallback<Object>> callbacks = new HashMap<>();
    /**
     * The handler actually given to the engine. Every event first goes through the base class,
     * which posts it to the EventBus, and then through this manager's state changes.
     */
    public final YouMeCallbackHandler eventListener;

    /**
     * Cleared on event 1 and otherwise only appended to error messages, so failure reports show
     * its value at that moment.
     */
    public volatile boolean tokenV3Set = false;


    public YouMeManager() {
        // The anonymous subclass overrides only onEvent. The base class's other callbacks are
        // final and do nothing.
        eventListener = new YouMeCallbackHandler() {

            @Override
            public final void onEvent(final int eventType, final int errorCode, final String roomId, Object param) {
                // Called first, so subscribers to the EventBus tag see every event, including
                // those this switch ignores, before the manager reacts.
                super.onEvent(eventType, errorCode, roomId, param);

                switch (eventType) {
                    case 0: {
                        // Marks the manager ready before the retry below, so isReady inside
                        // joinChannelInternal then depends only on api.isInited().
                        setSdkReady(YouMeManager.this, true);

                        api.setReleaseMicWhenMute(true);

                        // retry a join that failed before the SDK was initialized
                        if (pendingJoin != null) {
                            String roomId2 = pendingJoin.roomId;
                            String uid = pendingJoin.uid;
                            if (joinChannelInternal(pendingJoin.userRole, uid, roomId2)) {
                                pendingJoin = null;
                            } else {
                                // Sent in addition to whatever error joinChannelInternal has
                                // already reported for the same failed retry. The stored join
                                // stays in place for the next event 0.
                                notifyError(-1000, pendingJoin.roomId, "youme init ok, 发现有join失败的操作，需要重新join失败,isSetYoumeTokenV3=" + tokenV3Set);
                            }
                        }
                        long now = System.currentTimeMillis();
                        return;
                    }
                    case 1: {
                        // Event 1 clears both flags, so later joins are stored as pending until
                        // event 0 arrives again.
                        tokenV3Set = false;
                        synchronized (YouMeManager.this) {
                            sdkReady = false;
                        }
                        return;

                    }

                    case 2: {
                        // The event carries no role, so the current role is read back from the
                        // engine. That is the role requested by the join or by setUserRole.
                        int role = api.getUserRole();
                        switch (role) {
                            // Role 1 leaves the microphone unmuted and raises the voice-call
                            // stream through adjustVolume.
                            case 1: {
                                api.setMicrophoneMute(false);
                                api.setSpeakerMute(false);
                                api.setVolume(80);
                                adjustVolume();
                                long now2 = System.currentTimeMillis();
                                break;
                            }
                            // Role 3 is the role joinAsSpeaker requests. It keeps the microphone
                            // muted but the speaker on, and it does not call adjustVolume.
                            case 3: {
                                api.setMicrophoneMute(true);
                                api.setSpeakerMute(false);
                                api.setVolume(80);

                                long now3 = System.currentTimeMillis();
                                break;
                            }
                            // Role 5 is the role joinAsAudience requests. It unmutes the
                            // microphone, sets music volume to 50 and raises the call stream,
                            // matching the in-channel path of joinAsAudience.
                            case 5: {
                                api.setHeadsetMonitorOn(false, true);
                                api.setMicrophoneMute(false);
                                api.setSpeakerMute(false);
                                api.setVolume(80);
                                api.setBackgroundMusicVolume(50);
                                adjustVolume();
                                long now4 = System.currentTimeMillis();
                                break;
                            }
                            // Any other role is treated like role 3: microphone muted, speaker on,
                            // volume 80.
                            default: {
                                api.setSpeakerMute(false);
                                api.setMicrophoneMute(true);
                                api.setVolume(80);

                                long now5 = System.currentTimeMillis();
                            }
                        }

                        // These engine settings are applied after every role branch, just before
                        // the success is reported.
                        api.setUseMobileNetworkEnabled(true);
                        api.setVadCallbackEnabled(true);
                        api.setMicLevelCallback(10);
                        // Uses the room id from the event. It reaches the stored callback only if
                        // it equals the key putCallback used, which is the possibly rewritten test
                        // room id.
                        notifyJoined(roomId);
                        return;
                    }
                    // The engine's errorCode is forwarded unchanged as the failure code. The
                    // message carries the event fields and the token flag.
                    case 3: {
                        notifyError(errorCode, roomId, new StringBuilder("加入房间失败，eventType=").append(eventType).append("，errorCode=").append(errorCode).append("，roomid=").append(roomId).append("，param=").append(param).append(",isSetYoumeTokenV3=").append(tokenV3Set).toString());

                        return;
                    }
                }
            }
        };
        // The engine starts with its manager (ProviderHolder.getProvider() prepares it) and reports to eventListener,
        // in the region the app config gave. The engine's app key and secret are not in the tree.
        api.SetCallback(eventListener);
        // Runs after SetCallback, so events raised by initialisation already reach eventListener
        // and can set sdkReady.
        api.init("", "", KeyValueStore.getInstance("").getInt(0, "key_youme_region_init"), "");
    }


    /**
     * Static, taking the manager explicitly. It locks on that manager's monitor, the same lock
     * isReady and event 1 use.
     */
    public static void setSdkReady(YouMeManager manager, boolean ready) {
        synchronized (manager) {
            manager.sdkReady = ready;
        }
    }


    /**
     * Returns true at once if already in the channel. Otherwise it returns whether the join
     * request was accepted; the final outcome arrives later as event 2 or 3.
     */
    public final boolean joinAsAudience(String uid, String roomId, ResultCallback<Object> callback) {
        // With an API host containing "test", the room id is rewritten through LogFormat.format.
        // Both the callback key and the engine channel use the rewritten id.
        if (ApiHostProvider.getApiHost().contains("test")) {
            roomId = LogFormat.format("test_", roomId);
        }
        // Checked before storing the callback, so a fresh join gets its callback wrapped in
        // TimedCallback, while an existing channel stores the plain callback.
        boolean inChannel = api.isInChannel(roomId);
        if (inChannel) {
            putCallback(roomId, callback);
        } else {
            putCallback(roomId, new TimedCallback<>(callback));
        }
        // Already in the room: the role is switched in place, the same audio settings event 2
        // applies for role 5 are set here directly, and success is reported without waiting for an
        // engine event.
        if (inChannel) {
            api.setUserRole(5);
            api.setMicrophoneMute(false);
            api.setSpeakerMute(false);
            api.setVolume(80);
            api.setBackgroundMusicVolume(50);
            api.setHeadsetMonitorOn(false, true);
            adjustVolume();
            notifyJoined(roomId);
            return true;
        } else {
            // Not in the room: the join goes to the engine as role 5. A failure before readiness
            // may be stored in pendingJoin and retried on event 0.
            return joinChannelInternal(5, uid, roomId);
        }
    }


    /**
     * Both parts must hold: the flag set by event 0 and the engine's own initialised state. After
     * event 1 this returns false even if the engine still reports that it is initialised.
     */
    public final boolean isReady() {
        boolean ready;
        synchronized (this) {
            ready = sdkReady;
        }
        return ready && api.isInited();
    }

    /**
     * Returns true only when joinChannelSingleMode returns 0. Readiness is sampled before the
     * call, so the branches below reflect the state the join was attempted in.
     */
    public final boolean joinChannelInternal(int role, String uid, String roomId) {
        long start = System.currentTimeMillis();
        boolean ready = isReady();
        int result = api.joinChannelSingleMode(uid, roomId, role, false);
        boolean success = result == 0;
        // Stores the join only when both readiness and the call failed. With ready=false and
        // result=-3, the join is stored and also reported. With ready=true and result=-7, it is
        // reported but not stored.
        if (!ready && !success) {//youme初始化没有完成前失败的,需要join
            PendingJoin pendingJoin = new PendingJoin();
            pendingJoin.roomId = roomId;
            pendingJoin.uid = uid;
            pendingJoin.userRole = role;
            this.pendingJoin = pendingJoin;
        }

        // a -7 failure while the SDK is not ready yet is not reported
        if ((ready || result != -7) && !success) {
            // Reached for every failure except result -7 while not ready. In that one case the
            // join is silently stored and left for event 0 to retry.
            notifyError(result, roomId, "youme init failed");
        }
        return success;
    }


    /**
     * Mirrors joinAsAudience but with role 3. In-channel it only switches role and applies the
     * role 3 settings, muting the microphone and without adjustVolume.
     */
    public final boolean joinAsSpeaker(String uid, String roomId, ResultCallback<Object> callback) {
        if (ApiHostProvider.getApiHost().contains("test")) {
            roomId = LogFormat.format("test_", roomId);
        }
        // As in joinAsAudience, a join that has to reach the engine stores a TimedCallback
        // wrapper, while an existing channel stores the plain callback.
        boolean inChannel = api.isInChannel(roomId);
        if (inChannel) {
            putCallback(roomId, callback);
        } else {
            putCallback(roomId, new TimedCallback<>(callback));
        }
        if (inChannel) {
            api.setUserRole(3);
            api.setMicrophoneMute(true);
            api.setSpeakerMute(false);
            api.setVolume(80);
            notifyJoined(roomId);
            return true;
        } else {
            return joinChannelInternal(3, uid, roomId);
        }
    }


    /**
     * Replaces any earlier callback for the same room, so with two joins to one room only the
     * later caller is notified. An empty room id stores nothing.
     */
    public final void putCallback(String roomId, ResultCallback<Object> callback) {
        synchronized (YouMeManager.class) {
            if (TextUtils.isEmpty(roomId)) return;
            callbacks.put(roomId, callback);
        }
    }


    /** Drops the join callback a room left behind (its mic view is gone). */
    public final void removeRoomCallback(String roomId) {
        synchronized (YouMeManager.class) {
            callbacks.remove(roomId);
        }
    }

    /**
     * Holds the class lock while the task is built and either run inline on the main thread or
     * posted. A posted task runs later, outside this lock.
     */
    public final void notifyJoined(String roomId) {
        synchronized (YouMeManager.class) {
            if (TextUtils.isEmpty(roomId)) return;
            // The task receives only this manager and the room id. Which callback it finds is
            // decided when it runs, so a later putCallback for the room can change the target.
            SuccessTask callbackTask = new SuccessTask(this, roomId);
            if (UiUtilsKt.isMainThread()) {
                callbackTask.run();
            } else {
                ThreadUtils.runOnUiThread(callbackTask);
            }
        }
    }


    /**
     * Same dispatch rule as notifyJoined: run inline on the main thread, otherwise post to the UI
     * thread. An empty room id drops the error entirely.
     */
    public final void notifyError(int errorCode, String roomId, String errorMessage) {
        synchronized (YouMeManager.class) {
            if (TextUtils.isEmpty(roomId)) return;
            FailureTask failureTask = new FailureTask(this, roomId, errorCode, errorMessage);
            if (UiUtilsKt.isMainThread()) {
                failureTask.run();
            } else {
                ThreadUtils.runOnUiThread(failureTask);
            }
        }
    }

    // raises the voice call stream to at least 80% of the music stream's maximum
    public final void adjustVolume() {
        AudioHelper audioHelper = this.audioHelper;
        AudioManager audioManager = audioHelper.audioManager;
        if (audioManager != null) {
            Integer volume;
            if (audioManager != null) {
                // Example: with a music maximum of 15, 15 × 0.8 = 12.0, truncated to 12. A current
                // music volume of 9 gives 12, and 14 stays 14.
                float minVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC) * 0.8F;
                int streamVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                int minVolumeInt = (int) minVolume;
                volume = streamVolume < minVolumeInt ? minVolumeInt : streamVolume;
            } else {
                volume = null;
            }
            if (volume != null) {
                int targetVolume = volume;
                try {
                    AudioManager manager = audioHelper.audioManager;
                    if (manager != null) {
                        // The computed value is applied to STREAM_VOICE_CALL with no UI flags. Any
                        // Error or Exception from the call is swallowed, so audio setup never
                        // aborts a join.
                        manager.setStreamVolume(AudioManager.STREAM_VOICE_CALL, targetVolume, 0);
                    }
                } catch (Error | Exception ignored) {}
            }
        }
    }

    /**
     * Inner, non-static, so each instance belongs to a manager. toString formats the three fields
     * for log or error text.
     */
    public final class PendingJoin {
        public String roomId;
        public String uid;
        public int userRole;

        @Override
        public final String toString() {
            return "roomId=" + roomId + "，uid=" + uid + "，userRole=" + userRole;
        }
    }

    /**
     * Holder idiom: the manager is constructed when InstanceHolder is first used, and the JVM's
     * class initialisation runs that construction once.
     */
    public static final class InstanceHolder {
        public static final YouMeManager instance = new YouMeManager();
    }


    /**
     * Base engine listener. It translates each event to an EventInfo with a description and posts
     * it. The manager's subclass adds the state handling on top.
     */
    public class YouMeCallbackHandler implements YouMeCallBackInterface {
        @Override
        public void onEvent(int eventType, int errorCode, String roomName, Object param) {
            // Starts at 1, so an event type that no code maps to is posted with map(1) and the
            // description for 1.
            int eventType2 = 1;
            // Searches the codes from CodeTable for the first whose EventCodeMapper value equals
            // the raw event type. The description switch below works on that code, not on the raw
            // number.
            for (int eventType3 : CodeTable.codes(71)) {
                if (EventCodeMapper.map(eventType3) == eventType) {
                    eventType2 = eventType3;
                    break;
                }
            }

            // error code lookup; the result is not used further
            int errorType2 = Integer.MAX_VALUE;

            // Converts each error code from CodeTable in turn into an error value and stops at the
            // first one equal to the engine's errorCode.
            for (int errorType : CodeTable.codes(38)) {
                switch (errorType) {
                    case 1: {
                        errorType2 = Integer.MAX_VALUE;
                        break;
                    }
                    case 2: {
                        errorType2 = 0;
                        break;
                    }
                    case 3: {
                        errorType2 = -1;
                        break;
                    }
                    case 4: {
                        errorType2 = -2;
                        break;
                    }
                    case 5: {
                        errorType2 = -3;
                        break;
                    }
                    case 6: {
                        errorType2 = -4;
                        break;
                    }case 7: {
                        errorType2 = -5;
                        break;
                    }
                    case 8: {
                        errorType2 = -6;
                        break;
                    }
                    case 9: {
                        errorType2 = -7;
                        break;
                    }
                    case 10: {
                        errorType2 = -8;
                        break;
                    }
                    case 11: {
                        errorType2 = -9;
                        break;
                    }
                    case 12: {
                        errorType2 = -10;
                        break;
                    }
                    case 13: {
                        errorType2 = -11;
                        break;
                    }
                    case 14: {
                        errorType2 = -12;
                        break;
                    }
                    case 15: {
                        errorType2 = -13;
                        break;
                    }case 16: {
                        errorType2 = -100;
                        break;
                    }
                    case 17: {
                        errorType2 = -101;
                        break;
                    }
                    case 18: {
                        errorType2 = -102;
                        break;
                    }
                    case 19: {
                        errorType2 = -103;
                        break;
                    }
                    case 20: {
                        errorType2 = -104;
                        break;
                    }case 21: {
                        errorType2 = -105;
                        break;
                    }
                    case 22: {
                        errorType2 = -106;
                        break;
                    }
                    case 23: {
                        errorType2 = -107;
                        break;
                    }
                    case 24: {
                        errorType2 = -108;
                        break;
                    }
                    case 25: {
                        errorType2 = -109;
                        break;
                    }
                    case 26: {
                        errorType2 = -201;
                        break;
                    }
                    case 27: {
                        errorType2 = -202;
                        break;
                    }
                    case 28: {
                        errorType2 = -203;
                        break;
                    }
                    case 29: {
                        errorType2 = -204;
                        break;
                    }
                    case 30: {
                        errorType2 = -205;
                        break;
                    }case 31: {
                        errorType2 = -301;
                        break;
                    }
                    case 32: {
                        errorType2 = -302;
                        break;
                    }
                    case 33: {
                        errorType2 = -401;
                        break;
                    }
                    case 34: {
                        errorType2 = -402;
                        break;
                    }
                    case 35: {
                        errorType2 = -403;
                        break;
                    }
                    case 36: {
                        errorType2 = -404;
                        break;
                    }
                    case 37: {
                        errorType2 = -501;
                        break;
                    }
                    case 38: {
                        errorType2 = -1000;
                        break;
                    }
                    default: throw null;
                }
                if (errorType2 == errorCode) break;
            }

            // For a matched event this gives back the raw event type, since the match was made on
            // this mapping. For an unmatched one it is whatever 1 maps to.
            int mappedEventType = EventCodeMapper.map(eventType2);
            String comment;
            // Chooses a fixed human-readable description for each code from 1 to 71. Code 1 gives
            // "NONE", the text used when no code matched.
            switch (eventType2) {
                case 1: {
                    comment = "NONE";
                    break;
                }case 2: {
                    comment = "SDK初始化成功";
                    break;
                }case 3: {
                    comment = "SDK初始化失败";
                    break;
                }
                case 4: {
                    comment = "进入语音频道成功";
                    break;
                }
                case 5: {
                    comment = "进入语音频道失败";
                    break;
                }
                case 6: {
                    comment = "退出单个语音频道完成";
                    break;
                }case 7: {
                    comment = "退出所有语音频道完成";
                    break;
                }
                case 8: {
                    comment = "暂停语音频道完成";
                    break;
                }
                case 9: {
                    comment = "恢复语音频道完成";
                    break;
                }
                case 10: {
                    comment = "切换对指定频道讲话成功（适用于多频道模式）";
                    break;
                }
                case 11: {
                    comment = "切换对指定频道讲话失败（适用于多频道模式）";
                    break;
                }
                case 12: {
                    comment = "断网了，正在重连";
                    break;
                }
                case 13: {
                    comment = "断网重连成功";
                    break;
                }
                case 14: {
                    comment = "通知录音权限状态，成功获取权限时错误码为YOUME_SUCCESS，获取失败为YOUME_ERROR_REC_NO_PERMISSION（此时不管麦克风mute状态如何，都没有声音输出）";
                    break;
                }case 15: {
                    comment = "通知背景音乐播放结束";
                    break;
                }
                case 16: {
                    comment = "通知背景音乐播放失败";
                    break;
                }
                case 17: {
                    comment = "其他用户麦克风打开";
                    break;
                }
                case 18: {
                    comment = "其他用户麦克风关闭";
                    break;
                }
                case 19: {
                    comment = "其他用户扬声器打开";
                    break;
                }case 20: {
                    comment = "其他用户扬声器关闭";
                    break;
                }
                case 21: {
                    comment = "其他用户进入讲话状态";
                    break;
                }
                case 22: {
                    comment = "其他用户进入静默状态";
                    break;
                }
                case 23: {
                    comment = "自己的麦克风语音级别";
                    break;
                }
                case 24: {
                    comment = "麦克风被其他用户打开";
                    break;
                }
                case 25: {
                    comment = "麦克风被其他用户关闭";
                    break;
                }
                case 26: {
                    comment = "扬声器被其他用户打开";
                    break;
                }
                case 27: {
                    comment = "扬声器被其他用户关闭";
                    break;
                }case 28: {
                    comment = "取消屏蔽某人语音";
                    break;
                }
                case 29: {
                    comment = "屏蔽某人语音";
                    break;
                }
                case 30: {
                    comment = "自己的麦克风打开";
                    break;
                }
                case 31: {
                    comment = "自己的麦克风关闭";
                    break;
                }
                case 32: {
                    comment = "自己的扬声器打开";
                    break;
                }
                case 33: {
                    comment = "自己的扬声器关闭";
                    break;
                }
                case 34: {
                    comment = "发起抢麦活动成功";
                    break;
                }case 35: {
                    comment = "发起抢麦活动失败";
                    break;
                }
                case 36: {
                    comment = "停止抢麦活动成功";
                    break;
                }
                case 37: {
                    comment = "停止抢麦活动失败";
                    break;
                }
                case 38: {
                    comment = "抢麦成功（可以说话）";
                    break;
                }case 39: {
                    comment = "抢麦失败";
                    break;
                }
                case 40: {
                    comment = "进入抢麦等待队列（仅权重模式下会回调此事件）";
                    break;
                }
                case 41: {
                    comment = "释放麦成功";
                    break;
                }
                case 42: {
                    comment = "释放麦失败";
                    break;
                }
                case 43: {
                    comment = "不再占用麦（到麦使用时间或者其他原因）";
                    break;
                }
                case 44: {
                    comment = "[通知]抢麦活动开始";
                    break;
                }case 45: {
                    comment = "[通知]抢麦活动结束";
                    break;
                }
                case 46: {
                    comment = "[通知]有麦可以抢";
                    break;
                }
                case 47: {
                    comment = "[通知]没有麦可以抢";
                    break;
                }
                case 48: {
                    comment = "连麦设置成功";
                    break;
                }
                case 49: {
                    comment = "连麦设置失败";
                    break;
                }
                case 50: {
                    comment = "请求连麦成功（连上了，需等待对方回应）";
                    break;
                }case 51: {
                    comment = "请求连麦失败";
                    break;
                }case 52: {
                    comment = "响应连麦成功（被叫方无论同意/拒绝都会收到此事件，错误码是YOUME_ERROR_INVITEMIC_REJECT表示拒绝）";
                    break;
                }
                case 53: {
                    comment = "响应连麦失败";
                    break;
                }
                case 54: {
                    comment = "停止连麦成功";
                    break;
                }
                case 55: {
                    comment = "停止连麦失败";
                    break;
                }
                case 56: {
                    comment = "双方可以通话了（响应方已经同意）";
                    break;
                }case 57: {
                    comment = "双方不可以再通话了（有一方结束了连麦或者连麦时间到）";
                    break;
                }
                case 58: {
                    comment = "[通知]有人请求与你连麦";
                    break;
                }
                case 59: {
                    comment = "[通知]对方对你的连麦请求作出了响应（同意/拒绝/超时，同意的话双方就可以通话了）";
                    break;
                }
                case 60: {
                    comment = "[通知]连麦过程中，对方结束了连麦或者连麦时间到";
                    break;
                }
                case 61: {
                    comment = "sendMessage成功与否的通知，param为回传的requestID";
                    break;
                }case 62: {
                    comment = "收到Message, param为message内容";
                    break;
                }case 63: {
                    comment = "对指定频道设置白名单成功，但可能有异常用户";
                    break;
                }case 64: {
                    comment = "对指定频道设置白名单失败";
                    break;
                }
                case 65: {
                    comment = "踢人的应答";
                    break;
                }
                case 66: {
                    comment = "被踢通知";
                    break;
                }
                case 67: {
                    comment = "远端说话人音量大小";
                    break;
                }
                case 68: {
                    comment = "房间里其他人被踢出房间";
                    break;
                }case 69: {
                    comment = "扬声器内录开启通知（成功、失败）";
                    break;
                }case 70: {
                    comment = "扬声器内录关闭通知（成功、失败）";
                    break;
                }
                case 71: {
                    comment = "扬声器内录重启通知（成功、失败）";
                    break;
                }
                default: throw null;
            }

            // Carries the mapped type, the description and the untouched errorCode, room name and
            // param to subscribers.
            EventInfo event = new EventInfo();
            event.eventType = mappedEventType;
            event.description = comment;
            event.errorCode = errorCode;
            event.roomId = roomName;
            event.param = param;
            // Posted under a fixed tag before the manager's subclass acts, from whatever thread
            // the engine calls back on.
            EventBus.INSTANCE.post("tag_youme_event_callback", event);

        }

        /**
         * Final and empty: REST query results from the engine are ignored.
         */
        @Override
        public final void onRequestRestAPI(int requestID, int iErrorCode, String strQuery, String strResult) {

        }

        /**
         * Final and empty: room membership changes are not tracked by this manager.
         */
        @Override
        public final void onMemberChange(String roomName, MemberChange[] arrChanges, boolean bUpdate) {
        }

        /**
         * Final and empty: broadcast messages from the engine are dropped.
         */
        @Override
        public final void onBroadcast(int broadcastResponseID, String netstr, String userResponseID, String message, String message2) {

        }


    }

}
