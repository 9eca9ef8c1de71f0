/*
 * One batch of lucky-draw records: an id, a value read from "time", and the items read from
 * "treasures". The id and time are fixed at construction, and only the item list can be replaced
 * afterwards.
 */
package club.dratenia.mgvoice.m_room.room.minigame.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.util.List;

@Keep
public final class LuckyDrawRecordPackage {
    /**
     * Has no serialized name, so Gson matches it by the field name "luckyBoxId".
     */
    private final String luckyBoxId;
    @SerializedName("time")
    private final Long luckyBoxTime;
    @SerializedName("treasures")
    private List<LuckyDrawRecordItem> luckyDrawItems;

    public LuckyDrawRecordPackage(String str, Long l, List<LuckyDrawRecordItem> list) {
        this.luckyBoxId = str;
        this.luckyBoxTime = l;
        this.luckyDrawItems = list;
    }

    public final String getLuckyBoxId() {
        return this.luckyBoxId;
    }

    public final Long getLuckyBoxTime() {
        return this.luckyBoxTime;
    }

    public final List<LuckyDrawRecordItem> getLuckyDrawItems() {
        return this.luckyDrawItems;
    }

    public final void setLuckyDrawItems(List<LuckyDrawRecordItem> list) {
        this.luckyDrawItems = list;
    }
}
