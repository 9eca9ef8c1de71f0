/*
 * Holds one call from JavaScript to native code: the action name, its argument map, a callback id
 * and an event id. The getters and setters only read and write the fields. When Gson parses the
 * object, eventId comes from the JSON key event_id.
 */
package club.dratenia.mgvoice.common.jsbridge;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;

/**
 * Js调用Native 用于解析action
 */

@Keep
public class JsCallNativeBean {
    /**
     * 动作
     */
    private String action;

    /**
     * 调用native方法的参数
     */
    private HashMap<String, Object> args;

    /**
     * 回调id，用于标识接口的回调
     */
    private String callbackId;

    /**
     * event_id
     */
    public static final String STAT_EVENT_ID_KEY = "event_id";

    /**
     * Binds eventId to the key in STAT_EVENT_ID_KEY, so renaming the Java field does not change
     * which JSON key is read.
     */
    @SerializedName(STAT_EVENT_ID_KEY)
    private String eventId;

    public String getAction() {
        return action;
    }

    /**
     * Returns the stored map itself, so changes a caller makes show up in this object; it is null
     * until set.
     */
    public HashMap<String, Object> getArgs() {
        return args;
    }

    public String getCallbackId() {
        return callbackId;
    }

    public String getEventId() {
        return eventId;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setArgs(HashMap<String, Object> args) {
        this.args = args;
    }

    public void setCallbackId(String callbackId) {
        this.callbackId = callbackId;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }
}
