/*
 * Response wrapper whose seat-count change sits under the key "objects".
 */
package club.dratenia.mgvoice.m_room.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class RoomMicCountChangedResponse {

    @SerializedName("objects")
    public RoomMicCountChangedBean micCountChangedBean;

}
