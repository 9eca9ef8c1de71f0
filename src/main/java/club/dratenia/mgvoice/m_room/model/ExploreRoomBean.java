package club.dratenia.mgvoice.m_room.model;

import at.b_2;

import club.dratenia.mgvoice.core.model.BaseRoomBean;

import java.util.List;

public class ExploreRoomBean {
    /**
     * tag and logName carry no key annotation, unlike the other fields; tag starts empty.
     */
    public String tag = "";
    @b_2("tag_id")
    public int tagId = 0;
    @b_2("room_list")
    public List<BaseRoomBean> roomList;

    @b_2("total_count")
    public int totalCount = 0;

    @b_2("tag_label")
    public String tagLabel="";
    public String logName;

}
