/*
 * One topic tab, pairing a key with its display text, both nullable strings.
 */
package club.dratenia.mgvoice.m_room.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public final class RoomTopicTab {

    /**
     * Identifier read from "key", separate from the display text.
     */
    @SerializedName("key")
    private String key;

    @SerializedName("text")
    private String text;

    public final String getKey() {
        return this.key;
    }

    public final String getText() {
        return this.text;
    }

    public final void setKey(String key) {
        this.key = key;
    }

    public final void setText(String text) {
        this.text = text;
    }
}
