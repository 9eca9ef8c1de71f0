/*
 * Carries one user's id and hidden flag; the boxed flag can be null when the key is absent.
 */
package club.dratenia.mgvoice.m_room.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class RoomInfoUserHideGone {

    @SerializedName("user_id")
    public String userId;

    @SerializedName("is_hide")
    public Boolean isHide;
}
