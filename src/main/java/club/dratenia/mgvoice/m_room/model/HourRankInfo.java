package club.dratenia.mgvoice.m_room.model;

import at.b_2;

public class HourRankInfo {

    /**
     * hourRank is a String, not a number, and is null until set.
     */
    @b_2("hour_rank")
    public String hourRank;
}
