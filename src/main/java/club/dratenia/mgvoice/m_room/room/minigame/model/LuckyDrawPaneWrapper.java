/*
 * Gson wrapper that maps a response's "treasures" array to a list of LuckyDrawPane entries. The
 * list is kept by reference and is null when the key is absent.
 */
package club.dratenia.mgvoice.m_room.room.minigame.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public final class LuckyDrawPaneWrapper {
    @SerializedName("treasures")
    private java.util.List<club.dratenia.mgvoice.m_room.room.minigame.model.LuckyDrawPane> data;

    public final java.util.List<club.dratenia.mgvoice.m_room.room.minigame.model.LuckyDrawPane> getData() {
        return data;
    }

    public final void setData(java.util.List<club.dratenia.mgvoice.m_room.room.minigame.model.LuckyDrawPane> list) {
        data = list;
    }
}
