/*
 * Carries the fields of a connected event, each bound to a JSON key through @SerializedName, with
 * a getter and setter for every field. Defaults are set in field initializers.
 */
package club.dratenia.mgvoice.core.model.ovo;

import com.google.gson.annotations.SerializedName;

import club.dratenia.mgvoice.core.model.QBSysContent;

public final class OvoConnectedEvent extends OvoEvent {

    @SerializedName(value = "nice_video_id")
    private String videoId;

    /**
     * The class has only the implicit no-args constructor, which Gson uses, so the initializer
     * runs first. A body without keep_alive_interval therefore reads as 10 rather than 0.
     */
    @SerializedName(value = "keep_alive_interval")
    private int keepAliveInterval = 10;

    /**
     * The default is 0, but the field is boxed, so an explicit JSON null for exp_sec overwrites it
     * with null. Callers of getExpSeconds must allow for null.
     */
    @SerializedName(value = "exp_sec")
    private Integer expSeconds = 0;

    @SerializedName(value = "exp_sec_desc")
    private String expSecDesc;

    @SerializedName(value = "cost_src")
    private Integer costSrc;

    /**
     * system_tips is parsed into a nested QBSysContent object, the same type that QBOvoSysContent
     * carries under the same key.
     */
    @SerializedName(value = "system_tips")
    private QBSysContent sysTip;

    public final Integer getCostSrc() {
        return costSrc;
    }

    public final String getExpSecDesc() {
        return expSecDesc;
    }

    public final Integer getExpSeconds() {
        return expSeconds;
    }

    public final int getKeepAliveInterval() {
        return keepAliveInterval;
    }

    public final QBSysContent getSysTip() {
        return sysTip;
    }

    public final String getVideoId() {
        return videoId;
    }

    public final void setCostSrc(Integer costSrc) {
        this.costSrc = costSrc;
    }

    public final void setExpSecDesc(String expSecDesc) {
        this.expSecDesc = expSecDesc;
    }

    public final void setExpSeconds(Integer expSeconds) {
        this.expSeconds = expSeconds;
    }

    public final void setKeepAliveInterval(int keepAliveInterval) {
        this.keepAliveInterval = keepAliveInterval;
    }

    public final void setSysTip(QBSysContent sysTip) {
        this.sysTip = sysTip;
    }

    public final void setVideoId(String videoId) {
        this.videoId = videoId;
    }
}
