/*
 * Holds an event name and a data payload as two strings, next to a nested DataBean of room_id and
 * user_id; the outer class has no DataBean field, so only the code that fills them links the two.
 */
package club.dratenia.mgvoice.m_room.model;

import androidx.annotation.Keep;

/**
 * 上报任务事件参数
 */
@Keep
public final class ReportMissionEventBean {
    private String event;
    private String data;

    public final String getData() {
        return data;
    }

    public final String getEvent() {
        return event;
    }

    public final void setData(String data) {
        this.data = data;
    }

    public final void setEvent(String event) {
        this.event = event;
    }

    /**
     * The fields carry no SerializedName, so their snake_case names are the JSON keys when Gson
     * handles this class.
     */
    public static final class DataBean {
        private String room_id;
        private String user_id;

        public final String getRoom_id() {
            return room_id;
        }

        public final String getUser_id() {
            return user_id;
        }

        public final void setRoom_id(String room_id) {
            this.room_id = room_id;
        }

        public final void setUser_id(String user_id) {
            this.user_id = user_id;
        }
    }
}
