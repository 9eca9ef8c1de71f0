/*
 * Holds a recharge prompt read from JSON: a room id, an expiry value, a title, content text and a
 * deeplink. Each field has a getter and a setter.
 */
package club.dratenia.mgvoice.core.model.ovo;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public final class RechargeInfo {

    /**
     * Starts at 0 through the implicit no-args constructor Gson uses. Because the field is boxed,
     * an explicit JSON null still turns it into null.
     */
    @SerializedName(value = "expired_at")
    private Integer expiredAt = 0;

    @SerializedName(value = "room_id")
    private String roomId;

    /**
     * title, content and deeplink have no annotation, so their JSON keys are exactly their field
     * names.
     */
    private String title;

    private String content;

    private String deeplink;

    public final String getContent() {
        return this.content;
    }

    public final String getDeeplink() {
        return this.deeplink;
    }

    public final Integer getExpiredAt() {
        return this.expiredAt;
    }

    public final String getRoomId() {
        return this.roomId;
    }

    public final String getTitle() {
        return this.title;
    }

    public final void setContent(String content) {
        this.content = content;
    }

    public final void setDeeplink(String deeplink) {
        this.deeplink = deeplink;
    }

    public final void setExpiredAt(Integer expiredAt) {
        this.expiredAt = expiredAt;
    }

    public final void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public final void setTitle(String title) {
        this.title = title;
    }
}
