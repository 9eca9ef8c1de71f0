/*
 * Describes an invite event: display texts, a unique id and an expiry moment, all bound to JSON
 * keys. expireTimeInTs turns the expiry into a remaining span measured against the timestamp
 * inherited from OvoEvent.
 */
package club.dratenia.mgvoice.core.model.ovo;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public final class OvoInviteEvent extends OvoEvent {

    @SerializedName(value = "tips")
    private String inviteDesc;

    @SerializedName(value = "dialing_desc")
    private String dialingDesc;

    @SerializedName(value = "uniq_id")
    private String uniqueId;

    @SerializedName(value = "expire_at")
    private Long expireAt;

    public OvoInviteEvent(String inviteDesc, String dialingDesc, String uniqueId, Long expireAt) {
        this.inviteDesc = inviteDesc;
        this.dialingDesc = dialingDesc;
        this.uniqueId = uniqueId;
        this.expireAt = expireAt;
    }

    /**
     * Returns expireAt minus getTs(), both taken as longs. Example: expireAt 1000030000 and ts
     * 1000000000 give 30000. If expireAt or ts is null, it returns the fixed 30000 instead. The
     * result is negative when ts is already later than expireAt.
     */
    public final long expireTimeInTs() {
        if (this.expireAt != null) {
            long longValue = this.expireAt.longValue();
            Number ts = getTs();
            if (ts != null) {
                return longValue - ts.longValue();
            }
        }
        return 30000L;
    }

    public final String getDialingDesc() {
        return this.dialingDesc;
    }

    public final Long getExpireAt() {
        return this.expireAt;
    }

    public final String getInviteDesc() {
        return this.inviteDesc;
    }

    public final String getUniqueId() {
        return this.uniqueId;
    }

    public final void setDialingDesc(String dialingDesc) {
        this.dialingDesc = dialingDesc;
    }

    public final void setExpireAt(Long expireAt) {
        this.expireAt = expireAt;
    }

    public final void setInviteDesc(String inviteDesc) {
        this.inviteDesc = inviteDesc;
    }

    public final void setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }

}
