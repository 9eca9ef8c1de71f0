/*
 * Wraps a JSON list of full room payloads under the key "list".
 */
package club.dratenia.mgvoice.m_room.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.util.List;

@Keep
public class RoomCacheBean {

    @SerializedName("list")
    public List<RoomAggregationInfo> roomList;
}
