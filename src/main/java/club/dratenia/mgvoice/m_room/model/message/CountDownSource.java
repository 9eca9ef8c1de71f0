/*
 * Three per-level URL strings read by Gson from the JSON keys "1", "2" and "3", so the level
 * number is the key itself. BurstcrystalModel holds one under count_down_source. A level whose key
 * is absent leaves its field null. There is no lookup by level number, so callers choose the
 * getter that matches the level.
 */
package club.dratenia.mgvoice.m_room.model.message;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public final class CountDownSource {
    @SerializedName("1")
    private String lv1Url;
    @SerializedName("2")
    private String lv2Url;
    @SerializedName("3")
    private String lv3Url;

    public final String getLv1Url() {
        return this.lv1Url;
    }

    public final String getLv2Url() {
        return this.lv2Url;
    }

    public final String getLv3Url() {
        return this.lv3Url;
    }

    public final void setLv1Url(String lv1Url) {
        this.lv1Url = lv1Url;
    }

    public final void setLv2Url(String lv2Url) {
        this.lv2Url = lv2Url;
    }

    public final void setLv3Url(String lv3Url) {
        this.lv3Url = lv3Url;
    }


}
