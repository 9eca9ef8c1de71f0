/*
 * Award entry with a business type, picture URL and title, read via Gson.
 */
package club.dratenia.mgvoice.core.model.nordanix;

import com.google.gson.annotations.SerializedName;

public final class Award {
    /**
     * Because the class has a no-arg constructor, Gson keeps this default of 0 when biz_type is
     * absent from the JSON. An explicit null in the JSON makes getBizType return null.
     */
    @SerializedName("biz_type")
    private Integer bizType = 0;
    @SerializedName("pic_url")
    private String picUrl;
    @SerializedName("title")
    private String title;

    public final Integer getBizType() {
        return this.bizType;
    }

    public final String getPicUrl() {
        return this.picUrl;
    }

    public final String getTitle() {
        return this.title;
    }

    public final void setBizType(Integer bizType) {
        this.bizType = bizType;
    }

    public final void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public final void setTitle(String title) {
        this.title = title;
    }
}
