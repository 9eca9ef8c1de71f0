/*
 * Holds which room a user is in and whether they are on a mic seat, read from the JSON keys
 * user_id, in_room_id and is_on_mike.
 */
package club.dratenia.mgvoice.core.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public final class InRoomInfo {
    @SerializedName(value = "user_id")
    private String userId;
    @SerializedName(value = "in_room_id")
    private String inRoomId;
    /**
     * Boxed and preset to false, so it reads false when the key is absent; setOnMic(null) leaves
     * it null, so callers that unbox it need a null check.
     */
    @SerializedName(value = "is_on_mike")
    private Boolean isOnMic = Boolean.valueOf(false);

    public final String getInRoomId() {
        return this.inRoomId;
    }

    public final String getUserId() {
        return this.userId;
    }

    public final Boolean isOnMic() {
        return this.isOnMic;
    }

    public final void setInRoomId(String inRoomId) {
        this.inRoomId = inRoomId;
    }

    public final void setOnMic(Boolean isOnMic) {
        this.isOnMic = isOnMic;
    }

    public final void setUserId(String userId) {
        this.userId = userId;
    }
}
