/*
 * Gson model of visitor data: a count, an official icon, new and old offsets, the latest visit
 * time and a list of users. isValid checks the icon, the visit time and the user list together.
 * isDelete compares the visit time with a timestamp that is stored per user in KeyValueStore.
 * getCreateTime exposes the visit time through ICreateTime and uses 0 when it is absent.
 */
package club.dratenia.mgvoice.m_message.model;

import com.google.gson.annotations.SerializedName;

import club.dratenia.mgvoice.core.arouter.provider.usercenter.User;
import club.dratenia.mgvoice.core.arouter.provider.usercenter.UserCenterManager;

import app.log.LogFormat;

import java.util.Collection;
import java.util.List;

import storage.KeyValueStore;

public class VisitorData implements ICreateTime {

    private int count;

    @SerializedName("official_icon")
    private String icon;

    @SerializedName("new_offset")
    private String newOffset;

    @SerializedName("new_visit_at")
    private Long newVisitorAt;

    @SerializedName("old_offset")
    private String oldOffset;

    @SerializedName("user_list")
    private List<? extends User> userList;

    public final int getCount() {
        return this.count;
    }

    public final String getIcon() {
        return this.icon;
    }

    public final String getNewOffset() {
        return this.newOffset;
    }

    public final Long getNewVisitorAt() {
        return this.newVisitorAt;
    }

    public final String getOldOffset() {
        return this.oldOffset;
    }

    /**
     * Casts the wildcard-typed list to List<User> and returns the same object; a null list stays
     * null.
     */
    public final List<User> getUserList() {
        return (List<User>) this.userList;
    }

    public final boolean isDelete() {
        Long newVisitorAt = this.newVisitorAt;
        KeyValueStore store = KeyValueStore.getInstance("");
        // The key is built by LogFormat.format from a fixed name and the current user's id, so
        // each user id reads its own stored timestamp.
        String key = LogFormat.format("key_new_visitor_delete_time_stamp", UserCenterManager.getId());
        // Deleted when the visit time equals the delete time stored for the current user
        long deleteTime = store.getLong(-1L, key);
        // A null visit time gives false before any comparison.
        return newVisitorAt != null && newVisitorAt.longValue() == deleteTime;
    }

    /**
     * True only when all three checks pass: the icon is non-null and non-empty, the visit time is
     * set and above zero, and the user list is non-null and non-empty. For example, a non-empty
     * icon with a visit time of 0 and three users still gives false.
     */
    public final boolean isValid() {
        CharSequence icon = this.icon;
        boolean iconEmpty;
        if (icon != null && icon.length() != 0) {
            iconEmpty = false;
        } else {
            iconEmpty = true;
        }

        boolean listEmpty = false;
        if (!iconEmpty) {
            Long newVisitorAt = this.newVisitorAt;
            // A null visit time is treated as 0, which then fails the check for a value above
            // zero.
            long visitTime = 0L;
            if (newVisitorAt != null) {
                visitTime = newVisitorAt;
            }

            if (visitTime > 0L) {
                // The list is read as a raw Collection only to test for null or empty.
                Collection userList = this.userList;
                if (userList != null && !userList.isEmpty()) {
                    listEmpty = false;
                } else {
                    listEmpty = true;
                }

                if (!listEmpty) {
                    return true;
                }
            }
        }

        return false;
    }

    public final void setCount(int count) {
        this.count = count;
    }

    public final void setIcon(String icon) {
        this.icon = icon;
    }

    public final void setNewOffset(String newOffset) {
        this.newOffset = newOffset;
    }

    public final void setNewVisitorAt(Long newVisitorAt) {
        this.newVisitorAt = newVisitorAt;
    }

    public final void setOldOffset(String oldOffset) {
        this.oldOffset = oldOffset;
    }

    public final void setUserList(List<? extends User> userList) {
        this.userList = userList;
    }

    @Override
    public long getCreateTime() {
        Long newVisitorAt = this.newVisitorAt;
        return newVisitorAt != null ? newVisitorAt : 0L;
    }
}
