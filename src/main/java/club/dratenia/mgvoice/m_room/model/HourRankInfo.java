/*
 * Holds the hour_rank value as a raw string, without parsing it.
 */
package club.dratenia.mgvoice.m_room.model;

import com.google.gson.annotations.SerializedName;

public class HourRankInfo {

    @SerializedName("hour_rank")
    public String hourRank;
}
