/*
 * Gson model for one award entry, holding the desc and pic strings from the JSON; either stays
 * null when its key is absent.
 */
package club.dratenia.mgvoice.m_room.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public final class AwardsItem {
    @SerializedName("desc")
    private String desc;
    @SerializedName("pic")
    private String pic;

    public final String getDesc() {
        return desc;
    }

    public final String getPic() {
        return pic;
    }

    public final void setDesc(String desc) {
        this.desc = desc;
    }

    public final void setPic(String pic) {
        this.pic = pic;
    }
}
