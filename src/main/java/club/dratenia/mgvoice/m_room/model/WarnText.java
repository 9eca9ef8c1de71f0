/*
 * Immutable pair of a text id and its content, read by Gson from the keys txt_id and cnt; both
 * getters return the stored strings unchanged.
 */
package club.dratenia.mgvoice.m_room.model;

import com.google.gson.annotations.SerializedName;

public final class WarnText {

    @SerializedName("txt_id")
    private final String id;

    @SerializedName("cnt")
    private final String content;

    public final String getContent() {
        return this.content;
    }

    public final String getId() {
        return this.id;
    }

    public WarnText(String id, String content) {
        this.id = id;
        this.content = content;
    }
}
