package club.dratenia.mgvoice.m_room.model;

import com.google.gson.annotations.SerializedName;

import club.dratenia.mgvoice.core.model.BannerItem;

import java.util.List;

public class RoomActivityBannerResponse {
    /**
     * Banners are read from the "objects" key and are null until assigned.
     */
    @SerializedName("objects")
    public List<BannerItem> banners;
}
