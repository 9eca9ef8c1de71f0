/*
 * Holds one show-id record, mapped by Gson from JSON keys such as show_id and current_status, with
 * plain accessors and three checks derived from the numeric fields. The Parcel wrapper sets and
 * reads these fields reflectively by their Java names, so renaming a field also breaks parcelling.
 */
package club.dratenia.mgvoice.m_userhome.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.NotNull;

@Keep
public final class IDBean {
    @SerializedName("is_beauty_id")
    public boolean isSolraTor;
    @SerializedName("show_id")
    public String showId = "";
    @SerializedName("show_id_type")
    public int showIdType;
    /**
     * 1：当前使用中
     */
    @SerializedName("current_status")
    public int curStatus;
    @SerializedName("is_expired")
    public boolean isExpired;

    public final String getShowId() {
        return this.showId;
    }

    public final void setShowId(@NotNull String showId) {
        this.showId = showId;
    }

    public final int getShowIdType() {
        return this.showIdType;
    }

    public final void setShowIdType(int showIdType) {
        this.showIdType = showIdType;
    }

    public final boolean isSolraTor() {
        return this.isSolraTor;
    }

    public final void setSolraTor(boolean solraTor) {
        this.isSolraTor = solraTor;
    }

    public final int getCurStatus() {
        return this.curStatus;
    }

    public final void setCurStatus(int curStatus) {
        this.curStatus = curStatus;
    }

    public final boolean isExpired() {
        return this.isExpired;
    }

    public final void setExpired(boolean expired) {
        this.isExpired = expired;
    }

    /**
     * Type 0 counts as empty and type 2 as noble; other values are neither. For example,
     * showIdType 1 makes both isEmpty and isNobleId false.
     */
    public final boolean isEmpty() {
        return showIdType == 0;
    }

    public final boolean isNobleId() {
        return showIdType == 2;
    }

    public final boolean isUseNow() {
        return this.curStatus == 1;
    }
}
