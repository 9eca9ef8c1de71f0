/*
 * Gson model for one tagged group of rooms: the tag, its id, the BaseRoomBean list and a total
 * count.
 */
package club.dratenia.mgvoice.m_room.model;

import com.google.gson.annotations.SerializedName;

import club.dratenia.mgvoice.core.model.BaseRoomBean;

import java.util.List;

public class ExploreRoomBean {
    /**
     * tag and logName have no SerializedName, so Gson matches them by field name.
     */
    public String tag = "";
    @SerializedName("tag_id")
    public int tagId = 0;
    @SerializedName("room_list")
    public List<BaseRoomBean> roomList;

    @SerializedName("total_count")
    public int totalCount = 0;

    @SerializedName("tag_label")
    public String tagLabel="";
    public String logName;

}
