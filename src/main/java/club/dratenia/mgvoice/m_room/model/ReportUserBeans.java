/*
 * Keeps a list of reported users, each a user id with an event time, serialised under
 * report_users. addUser, both removeUser overloads and clear lock on the list itself, so calls
 * through these methods apply one change at a time. ReportUser equality and hash depend only on
 * uid, so contains and remove match entries by id whatever their time.
 */
package club.dratenia.mgvoice.m_room.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * 存储被举报的人员与举报时间
 */
@Keep
public class ReportUserBeans {

    @SerializedName("report_users")
    public List<ReportUser> users;

    public ReportUserBeans() {
        users = new ArrayList<>();
    }

    /**
     * Null is ignored, and a user whose uid is already listed is not added again, so an existing
     * entry keeps its first time; adding "7" at time 100 and then at time 200 leaves one entry
     * with time 100.
     */
    public void addUser(ReportUser uid) {
        if (uid == null) {
            return;
        }
        synchronized (users) {
            if (!users.contains(uid)) {
                users.add(uid);
            }
        }
    }

    public void removeUser(String uid) {
        synchronized (users) {
            // The loop stops at the first match; removing inside the for-each and then carrying on
            // would throw ConcurrentModificationException.
            for (ReportUser user : users) {
                if (Objects.equals(ReportUser.uidOf(user), uid)) {
                    users.remove(user);
                    break;
                }
            }
        }
    }

    /**
     * Removes the first entry whose uid equals the argument's uid, whatever time either one holds.
     */
    public void removeUser(ReportUser user) {
        synchronized (users) {
            users.remove(user);
        }
    }

    public void clear() {
        synchronized (users) {
            users.clear();
        }
    }

    public static class ReportUser {
        @SerializedName("user_id")
        private String uid;
        @SerializedName("event_at")
        private long time;

        public ReportUser(String uid, long time) {
            this.uid = uid;
            this.time = time;
        }

        public static String uidOf(ReportUser x) {
            return x.uid;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            ReportUser user = (ReportUser) o;
            return uid.equals(user.uid);
        }

        public long getTime() {
            return time;
        }

        public void setTime(long time) {
            this.time = time;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        @Override
        public int hashCode() {
            return uid.hashCode();
        }
    }
}
