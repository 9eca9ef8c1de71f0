/*
 * Describes one bean record, read and written through getters and setters. Gson maps snake_case
 * keys through @SerializedName. The fields without that annotation rely on their Java names
 * matching the JSON keys, and @Keep preserves those names under shrinking.
 */
package club.dratenia.mgvoice.m_userhome.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public final class BeanRecord {

    /**
     * Stored as a string, like showBeans, so it is shown as received with no numeric parsing here.
     */
    private String beans;
    /**
     * A long that stays 0 when the key is absent.
     */
    @SerializedName("created_at")
    private long createdAt;
    private String desc;
    private String id;
    /**
     * An int that stays 0 when the key is absent, so a missing type cannot be told apart from type
     * 0.
     */
    @SerializedName("record_type")
    private int recordType;
    @SerializedName("show_beans")
    private String showBeans;
    private String title;
    @SerializedName("user_id")
    private String userId;

    public final String getBeans() {
        return beans;
    }

    public final long getCreatedAt() {
        return createdAt;
    }

    public final String getDesc() {
        return desc;
    }

    public final String getId() {
        return id;
    }

    public final int getRecordType() {
        return recordType;
    }

    public final String getShowBeans() {
        return showBeans;
    }

    public final String getTitle() {
        return title;
    }

    public final String getUserId() {
        return userId;
    }

    public final void setBeans(String beans) {
        this.beans = beans;
    }

    public final void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }

    public final void setDesc(String desc) {
        this.desc = desc;
    }

    public final void setId(String id) {
        this.id = id;
    }

    public final void setRecordType(int recordType) {
        this.recordType = recordType;
    }

    public final void setShowBeans(String showBeans) {
        this.showBeans = showBeans;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final void setUserId(String userId) {
        this.userId = userId;
    }
}
