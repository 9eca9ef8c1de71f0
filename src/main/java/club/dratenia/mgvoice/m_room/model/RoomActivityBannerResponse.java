package club.dratenia.mgvoice.m_room.model;

import at.b_2;

import club.dratenia.mgvoice.core.model.BannerItem;

import java.util.List;

public class RoomActivityBannerResponse {
    /**
     * Banners are read from the "objects" key and are null until assigned.
     */
    @b_2("objects")
    public List<BannerItem> banners;
}
